/*
 * Replays one Assertions.d call with the stored scale, offset and size. It adds the composer and a
 * changed value taken from flags with bit 0 set.
 */
package app.ui;

import k7.Assertions;

public final class ScaledComposable implements na.n_2 {
    public final int scale;
    public final long offset;
    public final int flags;
    public final int size;

    /**
     * The parameter order is scale, flags, size, offset, which differs from the field order.
     */
    public ScaledComposable(int scale, int flags, int size, long offset) {
        this.scale = scale;
        this.offset = offset;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        final int changed = Z.d_2.a0(flags | 1);
        Assertions.d(this.scale, this.offset, composer, changed, size);
        return aa.A_2.a;
    }
}
