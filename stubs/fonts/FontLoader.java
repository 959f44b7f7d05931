// Stands in for a text library's font loader under a made-up name: the typeface a font file gives (the default one
// without a file).
package fonts;

import android.graphics.Typeface;
import java.io.File;

public final class FontLoader {
    private final File fontFile;
    private Typeface typeface;

    public FontLoader(File fontFile) { this.fontFile = fontFile; }

    /** Loaded once, on first use. */
    public Typeface getTypeface() {
        if (typeface == null) typeface = fontFile == null ? Typeface.DEFAULT : Typeface.createFromFile(fontFile);
        return typeface;
    }
}
