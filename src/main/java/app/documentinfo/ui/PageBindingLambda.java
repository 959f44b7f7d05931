/*
 * Captures two PageBinding values, a flag, a callback and change flags, and on invoke passes them
 * with the given composer to g_2.e.
 */
package app.documentinfo.ui;

import aa.A_2;

import com.pspdfkit.document.PageBinding;

import na.n_2;

import app.documentinfo.ui.g_2;

public final class PageBindingLambda implements n_2
{
    public final int changed;
    public final PageBinding firstBinding;
    public final PageBinding secondBinding;
    public final na.a_2 callback;
    public final boolean flag;
    public final int kind;
    
    public PageBindingLambda(final PageBinding firstBinding, final PageBinding secondBinding, final boolean flag, final na.a_2 callback, final int changed, final int kind) {
        this.kind = kind;
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The kind 0 branch and the branch for every other kind make the same call, so kind does
        // not change behaviour here.
        switch (this.kind) {
            default: {
                ((Integer)o2).intValue();
                // changed | 1 sets bit zero before Z.d_2.a0; for example, changed 6 becomes 7.
                g_2.e(this.firstBinding, this.secondBinding, this.flag, this.callback, (Z.n_2)o, Z.d_2.a0(this.changed | 0x1));
                return A_2.a;
            }
            case 0: {
                ((Integer)o2).intValue();
                g_2.e(this.firstBinding, this.secondBinding, this.flag, this.callback, (Z.n_2)o, Z.d_2.a0(this.changed | 0x1));
                return A_2.a;
            }
        }
    }
}
