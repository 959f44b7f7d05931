/*
 * Obtains an x0.b_2 for iconIndex from a.a_2.E and passes it to Z5.f_2.b with the color scheme's
 * FAB icon color as a tint. The color filter depends on the platform: s0.n_2 builds it on API 29
 * and above, and a PorterDuffColorFilter built from the converted color does so below that.
 */
package app.documentinfo.ui;

import Z.r;

import aa.A_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.pspdfkit.compose.theme.DocumentInfoColorScheme;

import na.n_2;

import s0.M_2;
import s0.m_2;

public final class FabIconComposable implements n_2
{
    public final int iconIndex;
    public final DocumentInfoColorScheme colorScheme;
    
    public FabIconComposable(final int iconIndex, final DocumentInfoColorScheme colorScheme) {
        this.iconIndex = iconIndex;
        this.colorScheme = colorScheme;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Z.n_2 composer = (Z.n_2)o;
        // Work is skipped, and P() is called instead, only when the low two bits of the second
        // argument equal 2 and A() returns true. For example, 6 gives 2 and depends on A(), while
        // 3 always draws.
        if ((((Integer)o2).intValue() & 0x3) != 0x2 || !((r)composer).A()) {
            final x0.b_2 painter = a.a_2.E(this.iconIndex, composer, 0);
            final long fabIconColor_0d7_KjU = this.colorScheme.getFabIconColor_0d7_KjU();
            final int sdkInt = Build.VERSION.SDK_INT;
            // The same mode number 5 goes to m_2 and to both filter branches, so the two branches
            // stay consistent.
            Z5.f_2.b(painter, null, null, null, null, 0.0f, new m_2(fabIconColor_0d7_KjU, 5, (sdkInt >= 29) ? s0.n_2.a.a(fabIconColor_0d7_KjU, 5) : new PorterDuffColorFilter(M_2.E(fabIconColor_0d7_KjU), M_2.I(5))), composer, 48, 60);
        }
        else {
            ((r)composer).P();
        }
        return A_2.a;
    }
}
