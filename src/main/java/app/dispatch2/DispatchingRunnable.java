/*
 * Packs twenty-two argument-free actions into one Task. The constructor fixes a selector and a
 * target, and run() casts the target to the type its branch needs and makes that branch's call.
 * Selectors 0 to 20 map one-to-one onto branches; any other value runs the default call. Nothing
 * is returned, so callers see only side effects, and a target of the wrong type throws
 * ClassCastException.
 */
package app.dispatch2;

import functions.Task;

import android.content.Context;
import android.os.CancellationSignal;
import android.webkit.WebView;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.document.html.HtmlToPdfConverter;
import com.pspdfkit.document.search.TextSearch;
import com.pspdfkit.instant.ui.InstantPdfFragment;
import com.pspdfkit.internal.annotations.shapes.ShapeRenderCache;
import com.pspdfkit.internal.utilities.H_2;
import com.pspdfkit.internal.views.forms.h_2;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.scrollbar.VerticalScrollBar;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class DispatchingRunnable implements Task {
    public final int selector;
    /**
     * Bound once; its type varies by selector, from an Android CancellationSignal to an
     * ExecutorService or a view.
     */
    public final Object target;

    public DispatchingRunnable(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                PdfDocumentCheckpointer.d((PdfDocumentCheckpointer) target);
                break;
            case 1:
                ((Annotation) target).generateAppearanceStream();
                break;
            case 2:
                ((CancellationSignal) target).cancel();
                break;
            case 3:
                // Takes the whole WebView array rather than a single element.
                HtmlToPdfConverter.c((WebView[]) target);
                break;
            case 4:
                TextSearch.c((TextSearch) target);
                break;
            case 5:
                InstantPdfFragment.A1((InstantPdfFragment) target);
                break;
            case 6:
                ((ExecutorService) target).shutdownNow();
                break;
            case 7:
                ShapeRenderCache.cancelPendingSafely((ArrayList) target);
                break;
            case 8:
                com.pspdfkit.internal.forms.c_2.f(
                        (com.pspdfkit.internal.forms.c_2) target);
                break;
            case 9:
                com.pspdfkit.internal.media.a_2.b((com.pspdfkit.internal.media.a_2) target);
                break;
            case 10:
                com.pspdfkit.internal.model.e_2.d((com.pspdfkit.internal.model.e_2) target);
                break;
            case 11:
                H_2.g((Context) target);
                break;
            case 12:
                com.pspdfkit.internal.views.document.d_2.g(
                        (com.pspdfkit.internal.views.document.d_2) target);
                break;
            case 13:
                ((com.pspdfkit.internal.views.document.manager.ViewStateManager) target).onScrollStarted();
                break;
            case 14:
                h_2.e(
                        ((h_2) target));
                break;
            case 15:
                com.pspdfkit.internal.views.outline.annotations.a_2.e(
                        (com.pspdfkit.internal.views.outline.annotations.a_2) target);
                break;
            case 16:
                PdfFragment.p0((PdfFragment) target);
                break;
            case 17:
                PdfReaderView.b((PdfReaderView) target);
                break;
            case 18:
                VerticalScrollBar.b((VerticalScrollBar) target);
                break;
            case 19:
                AnnotationEditingToolbar.e((AnnotationEditingController) target);
                break;
            case 20:
                ContextualToolbar.d((ContextualToolbarSubMenu) target);
                break;
            // Any selector outside 0 to 20, negatives included, ends here, so the target must then
            // be of this type.
            default:
                com.pspdfkit.internal.document.javascript.e_2.b(
                        (com.pspdfkit.internal.document.javascript.e_2) target);
                break;
        }
    }
}
