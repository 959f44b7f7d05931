/*
 * Supplies a fixed SelectionHolder: a constant title and three values created from initial
 * arguments (a default selection, TRUE and FALSE), with each getter returning the same final field
 * on every call.
 */
package app.pdf.ui;

import Lb.s0_2;
import Lb.u0_2;

public final class DefaultSelectionHolder implements SelectionHolder {
    public final String title = "Operative Selection";
    public final u0_2 selection = Lb.o_2.c(d5.d_2.b);
    public final u0_2 visible = Lb.o_2.c(Boolean.TRUE);
    public final u0_2 busy = Lb.o_2.c(Boolean.FALSE);

    @Override
    public final u0_2 getBusy() {
        return this.busy;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * Leaves all three values untouched.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final s0_2 getSelection() {
        return this.selection;
    }

    @Override
    public final u0_2 getVisible() {
        return this.visible;
    }
}
