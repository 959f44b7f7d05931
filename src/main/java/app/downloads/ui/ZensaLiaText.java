/*
 * Composable content lambda that passes a stored text to one of four calls chosen by its mode.
 * Each mode first applies the same skip test on the changed bits, then calls a different function:
 * q1_2.b with the text, the spacing overload with a large or medium theme spacing, or p3_2.b with
 * the text.
 */
package app.downloads.ui;

import R.p3_2;

import V.q1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.ComposeDefaults;

import ui.theme.ThemeSpacing;

public final class ZensaLiaText implements Function2 {

    public final String text;
    public final int i;

    public ZensaLiaText(final String text, final int i) {
        super();
        this.i = i;
        this.text = text;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer c = (Composer) composer;
        // Modes 2 and 3 behave identically; any value outside 0 to 3, including negatives, falls
        // to the p3_2.b branch.
        switch (i) {
            case 0:
                // Skips only when changed & 3 equals 2 and the composer is skipping; for example,
                // changed 2 can skip, while changed 0 or 1 always runs the body.
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    extracted(text, c);
                }
                break;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    extracted(text, ThemeSpacing.spacingLarge, c);
                }
                break;
            case 2:
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    extracted(text, ThemeSpacing.spacingMedium, c);
                }
                break;
            case 3:
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    extracted(text, ThemeSpacing.spacingMedium, c);
                }
                break;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && ((ComposerImpl) c).getSkipping()) {
                    ((ComposerImpl) c).skipToGroupEnd();
                } else {
                    // Only the text and the composer are given real values; the remaining
                    // arguments are null, zero or false.
                    p3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            (Z.n_2) c, 0, 0, 131070);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Overload without spacing, used by mode 0; it passes the text, the composer, and zeros, nulls
     * or false for every other argument of q1_2.b.
     */
    private static void extracted(final String text, final Composer composer) {
        final int i = 0;
        q1_2.b(text, null,
                0L, 0L,
                null, null,
                null, 0L,
                null, null,
                0L, 0,
                false, 0,
                0, null,
                null, (Z.n_2) composer, i, 0, 131070);
    }

    // Renders the text with the given spacing through the shared composable
    private static void extracted(final String text, final float spacing, final Composer composer) {
        final h0.a_2 content = ComposeDefaults.defaultTint;
        final g1.e_2 widthValue = new g1.e_2(spacing);
        final int i = 0;
        content.invoke(text, widthValue, composer, i);
    }
}
