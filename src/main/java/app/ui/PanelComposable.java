/*
 * Draws source with q1_2.c using one of two styles from TextStyles.appTypography. Kind 0 takes the
 * label style, and every other kind takes the body style. Apart from the style, both branches pass
 * the same arguments, filling the rest with null, 0, 0L and false.
 */
package app.ui;

import ui.theme.TextStyles;
import T0.J_2;
import T0.f_2;
import V.q1_2;

public final class PanelComposable implements na.n_2 {
    public final int kind;
    public final f_2 source;

    public PanelComposable(f_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    final Z.n_2 composer = (Z.n_2) p0;
                    Z.r composerImpl;
                    // When the low two bits equal 2 and A() returns true, only P() runs and no
                    // text call is made.
                    if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (Z.r) composer).A()) {
                        composerImpl.P();
                    } else {
                        final androidx.compose.ui.text.TextStyle style = TextStyles.getLabelTextStyle(TextStyles.appTypography);
                        // Source, style and composer are the only caller values here; the trailing
                        // 0, 0 are fixed ints.
                        q1_2.c(source, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0);
                    }
                    return aa.A_2.a;
                }
            default:
                {
                    final Z.n_2 composer = (Z.n_2) p0;
                    Z.r composerImpl;
                    if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (Z.r) composer).A()) {
                        composerImpl.P();
                    } else {
                        final androidx.compose.ui.text.TextStyle style2 = TextStyles.getBodyTextStyle(TextStyles.appTypography);
                        q1_2.c(source, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style2, composer, 0, 0);
                    }
                    return aa.A_2.a;
                }
        }
    }
}
