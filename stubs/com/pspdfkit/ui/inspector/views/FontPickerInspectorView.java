// Stands in for the SDK's font picker of the inspector: the listener told of the font picked.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.ui.fonts.Font;

public class FontPickerInspectorView {
    public interface FontPickerListener {
        void onFontSelected(Font font);
    }

    /** Told of the font size picked. */
    public interface FontSizePickerListener {
        void onFontSelected(Integer size);
    }
}
