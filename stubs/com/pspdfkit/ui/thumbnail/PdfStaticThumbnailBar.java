// Stands in for the SDK's static thumbnail bar (com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar): a row of page
// thumbnails at fixed positions; a tapped thumbnail tells the page listener its page. Also the members dispatcher
// branches name.
package com.pspdfkit.ui.thumbnail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.internal.ui.thumbnail.ThumbnailPosition;

public class PdfStaticThumbnailBar extends FrameLayout {
    /** Told the page of a tapped thumbnail. */
    public interface OnPageChangedListener {
        void onPageChanged(PdfStaticThumbnailBar bar, int pageIndex);
    }

    private OnPageChangedListener listener;

    public PdfStaticThumbnailBar(Context context) { super(context); }

    public void setOnPageChangedListener(OnPageChangedListener listener) { this.listener = listener; }

    public static void onThumbnailClick(PdfStaticThumbnailBar bar, ThumbnailPosition position, View view) {
        if (bar.listener != null) bar.listener.onPageChanged(bar, position.getPageIndex());
    }

    /** An error consumer's body: the failure is logged. */
    public static void c(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "PdfStaticThumbnailBar.c failed");
    }
}
