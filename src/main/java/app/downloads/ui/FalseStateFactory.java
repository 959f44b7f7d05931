/*
 * No-argument callback with three shared instances that differ only in their mode, and every mode
 * returns the result of the same d_2.P call with false and T.f.
 */
package app.downloads.ui;

import Z.T;
import Z.d_2;

import kotlin.jvm.functions.Function0;

public final class FalseStateFactory implements Function0 {

    public static final FalseStateFactory FIRST = new FalseStateFactory(0);
    public static final FalseStateFactory SECOND = new FalseStateFactory(1);
    public static final FalseStateFactory THIRD = new FalseStateFactory(2);

    public final int i;

    public FalseStateFactory(final int i) {
        super();
        this.i = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and the default branch run identical calls, so the mode never changes the
        // returned value.
        switch (this.i) {
            case 0:
                return d_2.P(false, T.f);
            case 1:
                return d_2.P(false, T.f);
            default:
                return d_2.P(false, T.f);
        }
    }
}
