/*
 * Replays PxUtils.f with the stored text and duration, the composer passed to invoke, and Z.d_2.a0
 * of flags with bit 0 set.
 */
package app.ui;

import pa.PxUtils;

public final class TextComposable implements na.n_2 {
    public final String text;
    public final long duration;
    public final int flags;

    /**
     * Flags comes first, then text and duration.
     */
    public TextComposable(int flags, String text, long duration) {
        this.text = text;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        final int changed = Z.d_2.a0(this.flags | 1);
        PxUtils.f(text, duration, composer, changed);
        return aa.A_2.a;
    }
}
