/*
 * Renders a text button by passing action as the click handler to t0_2.f, together with a content
 * object that h0.b_2.b builds from a TextButtonContent over label. Kind picks both the key number
 * and the TextButtonContent kind, 0 or 1. Any kind other than 0 takes the second branch.
 */
package app.ui;

import V.t0_2;

public final class LabelComposable implements na.n_2 {
    public final int kind;
    public final na.a_2 action;
    public final String label;

    public LabelComposable(int kind, String label, na.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    final Z.n_2 composer = (Z.n_2) p0;
                    Z.r composerImpl;
                    // When the low two bits of the second argument equal 2 and A() returns true,
                    // only P() is called and no button is built. For example, 6 & 3 = 2 takes this
                    // path, while 7 & 3 = 3 does not.
                    if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (Z.r) composer).A()) {
                        composerImpl.P();
                    } else {
                        final h0.a_2 content = h0.b_2.b(1781190506, composer, new TextButtonContent(label, 0));
                        t0_2.f(action, null, false, null, null, null, null, null, null, content, composer, 805306368);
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
                        final h0.a_2 content = h0.b_2.b(1731601118, composer, new TextButtonContent(label, 1));
                        t0_2.f(action, null, false, null, null, null, null, null, null, content, composer, 805306368);
                    }
                    return aa.A_2.a;
                }
        }
    }
}
