/*
 * Defers one call with a fixed int until run(), then sends that int to a target picked by id: a
 * SideSheetBehavior, an IntConsumer, DocumentView.h, bottomsheet a_2.b, ContextualToolbar.c, or
 * j() on a w1.b_2. The stored object must have the type its id expects, or the cast throws
 * ClassCastException when run.
 */
package app.view;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.function.IntConsumer;

public final class DeferredAction implements Runnable {
    public final int id;
    public final Object instance;
    public final int layoutState;

    /**
     * Argument order differs from field order: the second argument is the value passed on, and the
     * third selects the branch.
     */
    public DeferredAction(Object obj, int i, int i2) {
        this.id = i2;
        this.instance = obj;
        this.layoutState = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.instance;
                // If a0 yields null nothing happens, so the call is dropped rather than retried.
                View view = (View) sideSheetBehavior.a0.get();
                if (view != null) {
                    sideSheetBehavior.o(view, this.layoutState, false);
                    return;
                }
                return;
            case 1:
                ((IntConsumer) this.instance).accept(this.layoutState);
                return;
            case 2:
                DocumentView.h(this.layoutState, (DocumentView) this.instance);
                return;
            case 3:
                com.pspdfkit.internal.views.inspector.bottomsheet.a_2.b((com.pspdfkit.internal.views.inspector.bottomsheet.a_2) this.instance, this.layoutState);
                return;
            case 4:
                ContextualToolbar.c((ContextualToolbarMenuItem) this.instance, this.layoutState);
                return;
            default:
                ((w1.b_2) this.instance).j(this.layoutState);
                return;
        }
    }
}
