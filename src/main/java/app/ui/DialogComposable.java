/*
 * Adapts a two-argument invoke into one of two calls, chosen by kind, which each constructor
 * fixes. The String constructor sets kind 0, and invoke forwards title, enabled, the action and
 * the modifier to LazyFactory.f. The List constructor sets kind 1, and invoke forwards them to
 * SignatureList. The fields are typed Object or aa.e_2 so both shapes fit, and invoke casts them
 * back. Each constructor's argument types must therefore match the branch that reads them.
 */
package app.ui;

import X5.LazyFactory;
import java.util.List;

public final class DialogComposable implements na.n_2 {
    public final int kind;
    public final Object title;
    public final boolean enabled;
    public final aa.e_2 action;
    public final l0.q_2 modifier;
    public final int flags;

    public DialogComposable(int flags, String title, l0.q_2 modifier, na.a_2 action, boolean enabled) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    final Z.n_2 composer = (Z.n_2) p0;
                    ((Integer) p1).intValue();
                    // Passes flags with bit 0 set through Z.d_2.a0; for example, flags 6 becomes 7
                    // before the call.
                    final int changed = Z.d_2.a0(flags | 1);
                    final na.a_2 creator = (na.a_2) this.action;
                    final l0.q_2 modifier = this.modifier;
                    LazyFactory.f((String) this.title, this.enabled, creator, modifier, composer, changed);
                    return aa.A_2.a;
                }
            default:
                {
                    final Z.n_2 composer2 = (Z.n_2) p0;
                    final int changed = (Integer) p1;
                    com.pspdfkit.internal.ui.dialog.signatures.composables.SignatureListKt.SignatureList((List) this.title, (na.k) this.action,
                            this.enabled, this.modifier);
                    return aa.A_2.a;
                }
        }
    }

    public DialogComposable(List title, na.k action, boolean enabled, l0.q_2 modifier, int flags) {
        this.kind = 1;
        this.title = title;
        this.action = action;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }
}
