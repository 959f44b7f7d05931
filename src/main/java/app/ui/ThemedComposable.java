/*
 * With kind 0, draws a t0_2.e call whose click action runs content, using
 * ComposableTokens.secondaryContent as the content argument. It draws nothing when content is
 * null. Any other kind just calls content.invoke() directly.
 */
package app.ui;

import V.t0_2;

public final class ThemedComposable implements na.n_2 {
    public final int kind;
    public final na.a_2 content;

    public ThemedComposable(int kind, na.a_2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    Z.n_2 composer = (Z.n_2) p0;
                    Z.r composerImpl;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (Z.r) composer).A()) {
                        composerImpl.P();
                    } else {
                        na.a_2 content = this.content;
                        if (content != null) {
                            Z.r impl = (Z.r) composer;
                            // W(2118177660) is paired with r(false) below, and both run on every
                            // path once content is non-null.
                            impl.W(2118177660);
                            // A new InvokeThenUnitAction is built and stored through f0 when
                            // g(content) is true or K() returns the Z.m_2.a marker. Otherwise the
                            // object K() returned is reused as the click action.
                            boolean changed = impl.g(content);
                            Object remembered = impl.K();
                            // Remember the click action until the content changes.
                            if (changed || remembered == Z.m_2.a) {
                                remembered = new InvokeThenUnitAction(0, content);
                                impl.f0(remembered);
                            }
                            na.a_2 action = (na.a_2) remembered;
                            impl.r(false);
                            t0_2.e(action, null, false, null, null, ComposableTokens.secondaryContent, impl, 196608);
                        }
                    }
                    return aa.A_2.a;
                }
            default:
                {
                    Z.n_2 composer = (Z.n_2) p0;
                    Z.r composerImpl;
                    if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (Z.r) composer).A()) {
                        composerImpl.P();
                    } else {
                        // Content must be non-null for this kind, because it is called with no
                        // check.
                        this.content.invoke();
                    }
                    return aa.A_2.a;
                }
        }
    }
}
