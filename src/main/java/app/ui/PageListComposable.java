/*
 * Stores the arguments of one ic.g_2.a call and replays them on invoke, adding the composer and a
 * changed value derived from flags. Size is passed through unchanged as the last argument.
 */
package app.ui;

import T0.f_2;

public final class PageListComposable implements na.n_2 {
    public final l0.q_2 database;
    public final f_2 leading;
    public final f_2 trailing;
    public final String title;
    public final na.a_2 onClick;
    public final String subtitle;
    public final na.a_2 onLongClick;
    public final int flags;
    public final int size;

    public PageListComposable(l0.q_2 database, f_2 leading, f_2 trailing, String title, na.a_2 onClick, String subtitle, na.a_2 onLongClick, int flags, int size) {
        this.database = database;
        this.leading = leading;
        this.trailing = trailing;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        // Z.d_2.a0 receives flags with bit 0 forced on, so flags 0 becomes 1 and flags 1 stays 1.
        final int changed = Z.d_2.a0(flags | 1);
        ic.g_2.a(this.database, this.leading, this.trailing, this.title, this.onClick, this.subtitle, this.onLongClick, composer, changed, size);
        return aa.A_2.a;
    }
}
