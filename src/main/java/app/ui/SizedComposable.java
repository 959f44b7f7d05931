/*
 * Replays one c_2.H call with the stored database, duration, width and height. It adds the
 * composer and a changed value taken from flags with bit 0 set.
 */
package app.ui;

import C0.c_2;

public final class SizedComposable implements na.n_2 {
    public final l0.q_2 database;
    public final long duration;
    public final float width;
    public final float height;
    public final int flags;

    public SizedComposable(l0.q_2 database, long duration, float width, float height, int flags) {
        this.database = database;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        final int changed = Z.d_2.a0(flags | 1);
        c_2.H(database, duration, width, height, composer, changed);
        return aa.A_2.a;
    }
}
