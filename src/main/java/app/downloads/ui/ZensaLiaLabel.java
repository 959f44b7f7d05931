/*
 * Composable content lambda that passes a stored text and spacing to ComposeDefaults.defaultTint,
 * and skips its body when Compose reports nothing needs recomposing.
 */
package app.downloads.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.ComposeDefaults;

public final class ZensaLiaLabel implements Function2 {
    public final String text;
    public final float spacing;

    public ZensaLiaLabel(final String text, final float spacing) {
        super();
        this.text = text;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer c = (Composer)composer;
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping: changed 6 (6 & 3 = 2) can skip, while changed 3 never does.
        if ((((Number)changed).intValue() & 3) == 2 && ((ComposerImpl)c).getSkipping()) {
            ((ComposerImpl)c).skipToGroupEnd();
        } else {
            extracted(text, spacing, c);
        }
        return Unit.INSTANCE;
    }

    // Renders the text with the given spacing through the shared composable
    private static void extracted(final String text, final float spacing, final Composer composer) {
        final h0.a_2 content = ComposeDefaults.defaultTint;
        // The spacing is wrapped in a new g1.e_2 on each call and passed along with 0 as the final
        // argument.
        final g1.e_2 widthValue = new g1.e_2(spacing);
        final int i = 0;
        content.invoke(text, widthValue, composer, i);
    }
}
