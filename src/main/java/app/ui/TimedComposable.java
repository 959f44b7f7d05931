/*
 * Replays one J_2.g call with the stored duration, the composer, and Z.d_2.a0 of flags with bit 0
 * set; for example, flags 2 gives 3.
 */
package app.ui;

import ua.J_2;

public final class TimedComposable implements na.n_2 {
    public final long duration;
    public final int flags;

    public TimedComposable(int flags, long duration) {
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        final int changed = Z.d_2.a0(flags | 1);
        J_2.g(duration, composer, changed);
        return aa.A_2.a;
    }
}
