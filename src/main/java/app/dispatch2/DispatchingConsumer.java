/*
 * Combines a target bound at construction with a value supplied later and routes them to one of
 * twenty-three actions behind ValueCallback. accept() switches on the selector, casts the target
 * and the value to the types that branch expects and passes them on. Nothing is returned, so each
 * branch acts only through side effects on the target or the called code. Selectors 0 to 21 pick
 * one branch each; any other value falls through to the default ContextualToolbar call.
 */
package app.dispatch2;

import io.reactivex.rxjava3.disposables.Disposable;
import functions.ValueCallback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;

import com.pspdfkit.analytics.AnalyticsClient;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.actions.AbstractFormAction;
import com.pspdfkit.annotations.actions.HideAction;
import com.pspdfkit.annotations.stamps.StampPickerItem;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.document.html.HtmlToPdfConverter;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.annotations.n_2;
import com.pspdfkit.internal.ui.audio.AudioVisualizerView;
import com.pspdfkit.internal.views.annotations.t_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.forms.h_2;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.PdfThumbnailGrid;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchingConsumer implements ValueCallback {
    /**
     * Selects the branch in accept(); fixed at construction.
     */
    public final int selector;
    /**
     * Bound once and reused on every accept() call; its type depends on the selector, ranging from
     * a checkpointer to a String or a WebView array.
     */
    public final Object target;

    public DispatchingConsumer(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The suppression covers the raw List and generic AtomicReference casts, which are not checked
     * at runtime; a wrong element type only fails later, where the elements are read.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object param) {
        switch (selector) {
            case 0:
                // The incoming value is a Disposable here, as in the default branch.
                PdfDocumentCheckpointer.f((PdfDocumentCheckpointer) target,
                        (Disposable) param);
                break;
            case 1:
                AbstractFormAction.b((AbstractFormAction) target,
                        (List) param);
                break;
            case 2:
                HideAction.b((HideAction) target,
                        (List) param);
                break;
            case 3:
                StampPickerItem.b((StampPickerItem) target, (Bitmap)param);
                break;
            case 4:
                // The roles are swapped here: the bound target is the content String, and the
                // incoming value is the PdfDocument, which is passed first.
                String content = (String)target;
                HtmlToPdfConverter.b((PdfDocument) param, content);
                break;
            case 5:
                // The target is a WebView array while the incoming value is a single WebView; both
                // go to the converter's static helper.
                HtmlToPdfConverter.n((WebView[]) target,
                        (WebView) param);
                break;
            case 6:
                DocumentSharingProviderProcessor.b(
                        (DocumentSharingProviderProcessor.PdfProcessorProgressListener) target,
                        (PdfProcessor.ProcessorProgress) param);
                break;
            case 7:
                com.pspdfkit.internal.analytics.a_2.b((AnalyticsClient) target,
                        (Pair) param);
                break;
            case 8:
                ((com.pspdfkit.internal.annotations.editors.a_2) target).b((Annotation) param);
                break;
            case 9:
                n_2.a((n_2) target, (Annotation)param);
                break;
            case 10:
                com.pspdfkit.internal.annotations.note.a_2.c((com.pspdfkit.internal.annotations.note.a_2) target,
                        (List) param);
                break;
            case 11:
                com.pspdfkit.internal.instant.document.a_2.a((com.pspdfkit.internal.instant.document.a_2) target,
                        (Throwable) param);
                break;
            case 12:
                ((AtomicReference<Uri>) target).set((Uri)param);
                break;
            case 13:
                com.pspdfkit.internal.signatures.b_2.b((com.pspdfkit.internal.signatures.b_2) target,
                        (FormElement)param);
                break;
            case 14:
                com.pspdfkit.internal.views.adapters.b_2.h((com.pspdfkit.internal.views.adapters.b_2) target,
                        (ArrayList) param);
                break;
            case 15:
                t_2.b((t_2)target,
                        (Throwable)param);
            break;
            case 16:
            ((DocumentView) target).c((List) param);
            break;
            case 17:
                h_2.g(
                        (h_2) target, (Boolean) param);
                break;
            case 18:
                PdfFragment.N0((PdfDocument) target,
                        (com.pspdfkit.internal.document.datastore.b_2) param);
                break;
            case 19:
                PdfThumbnailBar.e((PdfThumbnailBar) target, (List) param);
                break;
            case 20:
                PdfThumbnailGrid.b((PdfThumbnailGrid) target,
                        (List) param);
                break;
            case 21:
                ((AudioVisualizerView) target).setSamples((ByteBuffer) param);
                break;
            // Any selector outside 0 to 21, negatives included, lands here, so the target must
            // then be a ContextualToolbarSubMenu and the value a Disposable.
            default:
                ContextualToolbar.a((ContextualToolbarSubMenu) target,
                        (Disposable) param);
                break;
        }
    }
}
