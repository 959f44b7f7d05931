/*
 * Replays one a_2.i call with the stored title, action, enabled flag, leading and trailing slots,
 * and click handler. It adds the composer, a changed value taken from flags with bit 0 set, and
 * size as given.
 */
package app.ui;

public final class ToolbarComposable implements na.n_2 {
    public final String title;
    public final na.a_2 action;
    public final boolean enabled;
    public final na.o_2 leading;
    public final na.k onClick;
    public final na.o_2 trailing;
    public final int flags;
    public final int size;

    public ToolbarComposable(String title, na.a_2 action, boolean enabled, na.o_2 leading, na.k onClick, na.o_2 trailing, int flags, int size) {
        this.title = title;
        this.action = action;
        this.enabled = enabled;
        this.leading = leading;
        this.onClick = onClick;
        this.trailing = trailing;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        // Bit 0 is forced on, so flags 8 becomes 9.
        final int changed = Z.d_2.a0(flags | 1);
        android.support.v4.media.session.a_2.i(title, action, enabled, leading, onClick, trailing, composer, changed, size);
        return aa.A_2.a;
    }
}
