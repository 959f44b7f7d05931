/*
 * Runs a callback with a value derived from the stored boolean. Kinds 0 and 1 pass the negation of
 * value to a Function1. Kind 2, which the second constructor sets, hands value and the callback to
 * e_2.f and returns that call's result.
 */
package app.ui;

public final class ToggleAction implements na.a_2 {
    public final int kind;
    public final Object callback;
    public final boolean value;

    /**
     * Only kinds 0 and 1 read the callback as a Function1; any other kind reads it as e_2 in the
     * default branch.
     */
    public ToggleAction(int kind, kotlin.jvm.functions.Function1 callback, boolean value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    final Boolean a = !value;
                    ((kotlin.jvm.functions.Function1) this.callback).invoke(a);
                    return aa.A_2.a;
                }
            case 1:
                {
                    final Boolean b = !value;
                    ((kotlin.jvm.functions.Function1) this.callback).invoke(b);
                    return aa.A_2.a;
                }
            default:
                return com.pspdfkit.internal.model.e_2.f(value, (com.pspdfkit.internal.model.e_2) this.callback);
        }
    }

    public ToggleAction(boolean value, com.pspdfkit.internal.model.e_2 callback) {
        this.kind = 2;
        this.value = value;
        this.callback = callback;
    }
}
