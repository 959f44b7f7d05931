/*
 * Adapts one stored target and integer id to four callback interfaces; each method forwards the id
 * with its argument in a single call on the target, cast to the type that call needs, so only
 * methods matching the target's actual type run without a ClassCastException.
 */
package app.view;

import H1.p_2;
import H1.x_2;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.utilities.y_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.drawables.h_2;
import com.pspdfkit.ui.search.PdfSearchView;
import com.pspdfkit.ui.search.PdfSearchViewLazy;

public final class ViewActionCallback implements x_2, com.pspdfkit.internal.views.a_2.c_2, D9.d_2, y_2.a_2 {
    public final Object target;
    public final int id;

    public ViewActionCallback(int i, Object obj) {
        this.target = obj;
        this.id = i;
    }

    @Override
    public final void a(DocumentView documentView) {
        com.pspdfkit.internal.views.a_2.i((com.pspdfkit.internal.views.a_2) this.target, this.id, documentView);
    }

    @Override
    public final Object apply(Object obj) {
        return h_2.b((h_2) this.target, this.id, (com.pspdfkit.internal.utilities.rx.b_2) obj);
    }

    /**
     * Reports the action as handled by returning true whatever i() does with the id.
     */
    @Override
    public final boolean perform(View view, p_2 arguments) {
        ((SideSheetBehavior) this.target).i(this.id);
        return true;
    }

    @Override
    public final void apply_2(Object obj) {
        PdfSearchViewLazy.c((PdfDocument) this.target, this.id, (PdfSearchView) obj);
    }
}
