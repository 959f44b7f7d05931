/*
 * Whatever the wrapped call returns is discarded, so callers always get aa.A_2.a. ThemedComposable
 * creates this with kind 0 and keeps it in the composer as its click action.
 */
package app.ui;

/**
 * Runs the wrapped action and returns Unit; every kind behaves the same.
 */
public final class InvokeThenUnitAction implements na.a_2 {
    public final int kind;
    public final na.a_2 action;

    public InvokeThenUnitAction(int kind, na.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind only selects a branch: any int, including values outside 0 to 5, reaches the
        // default branch, so the wrapped action still runs.
        switch (kind) {
            case 0:
                action.invoke();
                return aa.A_2.a;
            case 1:
                action.invoke();
                return aa.A_2.a;
            case 2:
                action.invoke();
                return aa.A_2.a;
            case 3:
                action.invoke();
                return aa.A_2.a;
            case 4:
                action.invoke();
                return aa.A_2.a;
            case 5:
                action.invoke();
                return aa.A_2.a;
            default:
                action.invoke();
                return aa.A_2.a;
        }
    }
}
