/*
 * Holds four content bodies in one class, picked by kind (0 to 3, with any other value acting as
 * 3). Each body either emits its content or, when the skip test passes, only calls P() on the
 * first argument. Kinds 0 and 1 forward to fixed calls, kind 2 draws a painter loaded from a fixed
 * resource id, and kind 3 shows a selection panel with a cached action factory.
 */
package app.pdf.ui;

import V.P_2;

import Z.r;

import aa.A_2;

import app.factory.EmptyActionFactory;
import app.selection.SelectionPanels;

import k7.v0_2;

import s0.u_2;

public final class OperativeContent implements na.n_2 {
    public static final OperativeContent firstFactory = new OperativeContent(0);
    public static final OperativeContent secondFactory = new OperativeContent(1);
    public static final OperativeContent thirdFactory = new OperativeContent(2);
    public static final OperativeContent fourthFactory = new OperativeContent(3);
    public final int kind;

    public OperativeContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Z.n_2 composer = (Z.n_2) obj;
                // The skip test needs the low two bits of the second argument to equal 2 and A()
                // to return true; e.g. 2 or 6 (both 2 after & 3) can skip, while 0, 1 or 3 always
                // emit.
                if ((((Number) obj2).intValue() & 3) != 2 || !((r) composer).A()) {
                    v0_2.d(0, 0L, composer, 0, 3);
                } else {
                    ((r) composer).P();
                }
                return A_2.a;
            case 1:
                Z.n_2 composer2 = (Z.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r) composer2).A()) {
                    SelectionPanels.panelPlaceholder(0L, composer2, 0);
                } else {
                    ((r) composer2).P();
                }
                return A_2.a;
            case 2:
                Z.n_2 composer3 = (Z.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r) composer3).A()) {
                    x0.b_2 painter = a.a_2.E(2131230885, composer3, 0);
                    long tint = u_2.e;
                    P_2.a(painter, null, e1.n_2.A(androidx.compose.foundation.layout.d_2.c(l0.n_2.b, 24), -180.0f), tint, composer3, 3120, 0);
                } else {
                    ((r) composer3).P();
                }
                return A_2.a;
            default:
                Z.n_2 composer4 = (Z.n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r) composer4).A()) {
                    r composerImpl = (r) composer4;
                    composerImpl.V(294522475);
                    Object remembered = composerImpl.K();
                    // When K() yields the sentinel Z.m_2.a, a new EmptyActionFactory(5) is made
                    // and handed to f0, with V(294522475) and r(false) bracketing this step; the
                    // DefaultSelectionHolder below is built anew on every pass.
                    if (remembered == Z.m_2.a) {
                        remembered = new EmptyActionFactory(5);
                        composerImpl.f0(remembered);
                    }
                    composerImpl.r(false);
                    SelectionPanels.selectionPanel(0, (na.a_2) remembered, new DefaultSelectionHolder(), null, null, composerImpl, 54, 24);
                } else {
                    ((r) composer4).P();
                }
                return A_2.a;
        }
    }
}
