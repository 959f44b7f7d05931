/*
 * When invoked with a composer and an Integer, passes the stored modifier, controller and callback
 * on to one composable function. The stored kind picks the target: 0 and 1 both call g_2.b, and
 * any other value calls j_2.a.
 */
package app.documentinfo.ui;

import aa.A_2;

import l0.q_2;

import com.pspdfkit.internal.documentinfo.c_2;

import na.n_2;

import app.documentinfo.ui.g_2;
import app.documentinfo.ui.j_2;

public final class DocumentInfoComposable implements n_2
{
    public final int changed;
    public final na.a_2 callback;
    public final int kind;
    public final c_2 controller;
    public final q_2 modifier;
    
    public DocumentInfoComposable(final q_2 modifier, final c_2 controller, final na.a_2 callback, final int changed, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.controller = controller;
        this.callback = callback;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        ((Integer)o2).getClass();
        switch (kind) {
            default: {
                // The low bit is always set on the stored changed flags before they go through
                // Z.d_2.a0; for example, changed 4 becomes 5.
                j_2.a(this.modifier, this.controller, this.callback, (Z.n_2)o, Z.d_2.a0(this.changed | 0x1));
                return A_2.a;
            }
            case 1: {
                g_2.b(this.modifier, this.controller, this.callback, (Z.n_2)o, Z.d_2.a0(this.changed | 0x1));
                return A_2.a;
            }
            case 0: {
                g_2.b(this.modifier, this.controller, this.callback, (Z.n_2)o, Z.d_2.a0(this.changed | 0x1));
                return A_2.a;
            }
        }
    }
}
