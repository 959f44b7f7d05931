/*
 * Stores the arguments of one AppUtils.renderBottomSheetContent call and replays them when
 * invoked. It adds the composer and a changed value computed from flags with bit 0 set.
 */
package app.ui;

import app.util.AppUtils;
import s0.S;

public final class RenderCallAdapter implements na.n_2 {
    public final l0.q_2 database;
    public final S scope;
    public final na.o_2 onConfirm;
    public final na.o_2 onCancel;
    public final na.n_2 content;
    public final int flags;
    public final int size;

    /**
     * Content is accepted as h0.a_2 but stored as na.n_2, and invoke casts it back to h0.a_2, so
     * the field must only hold that type.
     */
    public RenderCallAdapter(l0.q_2 database, S scope, na.o_2 onConfirm, na.o_2 onCancel, h0.a_2 content, int flags, int size) {
        this.database = database;
        this.scope = scope;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.content = content;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Z.n_2 composer = (Z.n_2) p0;
        ((Integer) p1).intValue();
        final int changed = Z.d_2.a0(flags | 1);
        final int size = this.size;
        final h0.a_2 content = (h0.a_2) this.content;
        AppUtils.renderBottomSheetContent(this.database, this.scope, this.onConfirm, this.onCancel, content, composer, changed, size);
        return aa.A_2.a;
    }
}
