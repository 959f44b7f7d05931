/*
 * Routes a single value to one of thirteen static handlers chosen by the selector. No target is
 * stored, so each instance is a stateless callback identified only by its number. Most branches
 * take a Throwable and a few take a Boolean or a Pair; a value of the wrong type throws
 * ClassCastException.
 */
package app.dispatch2;

import functions.ValueCallback;

import android.util.Pair;

import com.pspdfkit.document.ImageDocumentUtils;
import com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer;
import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView;
import com.pspdfkit.ui.actionmenu.SharingMenu;
import com.pspdfkit.ui.thumbnail.PdfScrollableThumbnailBar;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;
import com.pspdfkit.ui.thumbnail.ThumbnailAdapter;

public final class ErrorHandlingConsumer implements ValueCallback {
    /**
     * The callback's only state; fixed at construction.
     */
    public final int selector;

    public ErrorHandlingConsumer(int selector) {
        this.selector = selector;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object param) {
        switch (selector) {
            case 0:
                // Selectors 0 and 3 both receive a Boolean but go to different checkpointer
                // helpers.
                PdfDocumentCheckpointer.a((Boolean) param);
                break;
            case 1:
                PdfDocumentCheckpointer.b((Throwable) param);
                break;
            case 2:
                PdfDocumentCheckpointer.g((Throwable) param);
                break;
            case 3:
                PdfDocumentCheckpointer.c((Boolean) param);
                break;
            case 4:
                ImageDocumentUtils.c((Throwable) param);
                break;
            case 5:
                com.pspdfkit.internal.annotations.editors.a_2.r((Throwable) param);
                break;
            case 6:
                // Selectors 6 and 10 take a Pair instead of a Throwable.
                ThumbnailGridRecyclerView.v((Pair) param);
                break;
            case 7:
                com.pspdfkit.internal.views.page.e_2.i((Throwable) param);
                break;
            case 8:
                com.pspdfkit.internal.views.page.subview.a_2.c((Throwable) param);
                break;
            case 9:
                SharingMenu.b((Throwable) param);
                break;
            case 10:
                PdfScrollableThumbnailBar.b((Pair) param);
                break;
            case 11:
                PdfStaticThumbnailBar.c((Throwable) param);
                break;
            // Every selector from 12 up, and any negative value, falls through to the
            // ThumbnailAdapter handler.
            default:
                ThumbnailAdapter.b((Throwable) param);
                break;
        }
    }
}
