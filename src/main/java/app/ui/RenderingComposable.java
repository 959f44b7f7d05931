/*
 * Routes a two-argument invoke to one of seven calls chosen by kind, and each branch casts first
 * and second to its own types. Kinds 0, 1, 4, 5 and the default treat the arguments as a composer
 * and an Integer. Kinds 2 and 3 treat them as a Bitmap and a NativePageRenderingConfig. They pass
 * flags as a plain int and return the rendering call's result instead of aa.A_2.a.
 */
package app.ui;

import F.w0_2;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.pspdfkit.compose.theme.UiColorScheme;
import com.pspdfkit.internal.jni.NativePageRenderingConfig;
import pa.PxUtils;
import app.settings.SettingsComposablesKt;
import app.settings.SettingsState;

public final class RenderingComposable implements na.n_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The argument order is flags, kind, first, second. Callers must pair kind with first and
     * second values of the types that branch casts to, or invoke throws ClassCastException.
     */
    public RenderingComposable(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Z.n_2 composer = (Z.n_2) o;
                ((Integer) o2).intValue();
                // In the composer branches the stored flags gain bit 0 before Z.d_2.a0; for
                // example, flags 4 becomes 5.
                final int changed = Z.d_2.a0(this.flags | 1);
                final h0.a_2 content = (h0.a_2) this.second;
                a.a_2.b((l0.q_2) this.first, content, composer, changed);
                return aa.A_2.a;
            }
            case 1: {
                final Z.n_2 composer2 = (Z.n_2) o;
                ((Integer) o2).intValue();
                final int changed = Z.d_2.a0(this.flags | 1);
                PxUtils.c((w0_2) this.first, (V3.f_2) this.second, composer2, changed);
                return aa.A_2.a;
            }
            case 2: {
                final Bitmap bitmap = (Bitmap) o;
                final NativePageRenderingConfig config = (NativePageRenderingConfig) o2;
                // Here flags goes to the call unchanged, and the object it returns is handed back
                // to the caller of invoke.
                return com.pspdfkit.internal.rendering.a_2.o((com.pspdfkit.internal.rendering.options.a_2) this.first,
                        (com.pspdfkit.internal.rendering.options.d_2) this.second, this.flags, bitmap, config);
            }
            case 3: {
                final Bitmap bitmap = (Bitmap) o;
                final NativePageRenderingConfig config = (NativePageRenderingConfig) o2;
                return com.pspdfkit.internal.rendering.a_2.m((com.pspdfkit.internal.rendering.options.a_2) this.first,
                        (com.pspdfkit.internal.bitmaps.e_2) this.second, this.flags, bitmap, config);
            }
            case 4: {
                final Z.n_2 composer4 = (Z.n_2) o;
                ((Integer) o2).intValue();
                final int changed = Z.d_2.a0(this.flags | 1);
                SettingsComposablesKt.DrawableView((l0.q_2) this.first, (Drawable) this.second);
                return aa.A_2.a;
            }
            case 5: {
                final Z.n_2 composer5 = (Z.n_2) o;
                ((Integer) o2).intValue();
                final int changed = Z.d_2.a0(this.flags | 1);
                SettingsComposablesKt.OrientationSelector((SettingsState) this.first, (na.k) this.second);
                return aa.A_2.a;
            }
            default: {
                final Z.n_2 composer6 = (Z.n_2) o;
                ((Integer) o2).intValue();
                final int changed = Z.d_2.a0(this.flags | 1);
                final h0.a_2 content = (h0.a_2) this.second;
                // Any kind other than 0 to 5, including negative values, lands here and casts
                // first to UiColorScheme.
                x9.a_2.a((UiColorScheme) this.first, content, composer6, changed);
                return aa.A_2.a;
            }
        }
    }
}
