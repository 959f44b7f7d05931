/*
 * Action that sets a page binding on the controller, then passes the string form of the
 * controller's e() result back to it, and finally stores the same binding in the state holder.
 * Kind 0 selects LEFT_EDGE, and any other kind selects RIGHT_EDGE.
 */
package app.documentinfo.ui;

import Z.a0_2;

import aa.A_2;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.ui.documentinfo.c_2;

public final class PageBindingSelector implements na.a_2
{
    public final int kind;
    public final a0_2 state;
    public final c_2 controller;
    
    public PageBindingSelector(final c_2 controller, final a0_2 state, final int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final PageBinding rightEdge = PageBinding.RIGHT_EDGE;
                c_2 controller = this.controller;
                controller.a(rightEdge);
                // e() is read only after the binding has been set, and a null result would throw
                // NullPointerException at toString.
                controller.a(controller.e().toString());
                // The state changes only after both controller calls have returned.
                this.state.setValue(rightEdge);
                return A_2.a;
            }
            case 0: {
                final PageBinding leftEdge = PageBinding.LEFT_EDGE;
                c_2 controller2 = this.controller;
                controller2.a(leftEdge);
                controller2.a(controller2.e().toString());
                this.state.setValue(leftEdge);
                return A_2.a;
            }
        }
    }
}
