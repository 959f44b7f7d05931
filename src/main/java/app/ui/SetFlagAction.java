/*
 * Writes a fixed Boolean into a Z.a0_2 through setValue and returns aa.A_2.a, with kind deciding
 * the value. Kinds 0 and 3 write true. Kinds 1, 2, 4, 5, 6 and 7, and any other int, write false,
 * so only those two kinds ever set the state to true.
 */
package app.ui;

public final class SetFlagAction implements na.a_2 {
    public final int kind;
    public final Z.a0_2 state;

    /**
     * State comes before kind. Kind is stored as given without any check, so an out-of-range kind
     * still writes false through the default branch.
     */
    public SetFlagAction(Z.a0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    final Boolean true1 = Boolean.TRUE;
                    // Each call writes again even if the state already holds true, because the
                    // current value is never read first.
                    this.state.setValue(true1);
                    return aa.A_2.a;
                }
            case 1:
                {
                    final Boolean false1 = Boolean.FALSE;
                    this.state.setValue(false1);
                    return aa.A_2.a;
                }
            case 2:
                {
                    final Boolean false2 = Boolean.FALSE;
                    this.state.setValue(false2);
                    return aa.A_2.a;
                }
            case 3:
                {
                    final Boolean true2 = Boolean.TRUE;
                    this.state.setValue(true2);
                    return aa.A_2.a;
                }
            case 4:
                {
                    final Boolean false3 = Boolean.FALSE;
                    this.state.setValue(false3);
                    return aa.A_2.a;
                }
            case 5:
                {
                    final Boolean false4 = Boolean.FALSE;
                    this.state.setValue(false4);
                    return aa.A_2.a;
                }
            case 6:
                {
                    final Boolean false5 = Boolean.FALSE;
                    this.state.setValue(false5);
                    return aa.A_2.a;
                }
            case 7:
                {
                    final Boolean false6 = Boolean.FALSE;
                    this.state.setValue(false6);
                    return aa.A_2.a;
                }
            default:
                {
                    final Boolean false7 = Boolean.FALSE;
                    this.state.setValue(false7);
                    return aa.A_2.a;
                }
        }
    }
}
