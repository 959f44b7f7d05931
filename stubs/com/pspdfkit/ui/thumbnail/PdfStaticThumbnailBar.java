// Stands in for the SDK's static thumbnail bar (com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar): a row of page
// thumbnails at the positions the first commit's ThumbnailLayout gives for the bar's width; a tapped thumbnail tells
// the page listener its page. Also the members dispatcher branches name.
package com.pspdfkit.ui.thumbnail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.annotations.note.adapter.viewholder.IndexedClickListener;
import com.pspdfkit.internal.configuration.theming.ThumbnailBarStyle;
import com.pspdfkit.internal.ui.thumbnail.ThumbnailLayout;
import com.pspdfkit.internal.ui.thumbnail.ThumbnailPosition;

public class PdfStaticThumbnailBar extends FrameLayout {
    /** Told the page of a tapped thumbnail. */
    public interface OnPageChangedListener {
        void onPageChanged(PdfStaticThumbnailBar bar, int pageIndex);
    }

    private OnPageChangedListener listener;
    private PdfDocument document;
    private ThumbnailLayout thumbnailLayout;

    public PdfStaticThumbnailBar(Context context) { super(context); }

    public void setOnPageChangedListener(OnPageChangedListener listener) { this.listener = listener; }

    /** The document whose pages the bar shows, single pages left to right, 4 dp apart. */
    public void setDocument(PdfDocument document) {
        this.document = document;
        thumbnailLayout = new ThumbnailLayout(document);
        ThumbnailBarStyle style = new ThumbnailBarStyle(getContext());
        // Spacing is fixed at 4 dp and the three flags are always false in this stub; the SDK's
        // bar is given a PdfConfiguration along with the document in setDocument and takes its
        // layout from that.
        thumbnailLayout.setConfiguration((int) (4 * getResources().getDisplayMetrics().density), false, false, false, style);
        setBackgroundColor(style.backgroundColor);
        shownWidth = -1;
        requestLayout();
    }

    /** The width the thumbnails were laid out for. */
    private int shownWidth = -1;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (thumbnailLayout != null && width != shownWidth) showThumbnails(width);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** One thumbnail for each position the layout finds room for, the page rendered at the thumbnail's size. */
    private void showThumbnails(int width) {
        shownWidth = width;
        thumbnailLayout.setAvailableSpace(width);
        removeAllViews();
        for (ThumbnailPosition position : thumbnailLayout.getThumbnails()) {
            int thumbnailWidth = (int) position.getThumbnailSize().width;
            int thumbnailHeight = (int) position.getThumbnailSize().height;
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setImageBitmap(document.renderPageToBitmap(getContext(), position.getPageIndex(), thumbnailWidth, thumbnailHeight));
            thumbnail.setContentDescription(String.valueOf(position.getPageIndex() + 1));
            thumbnail.setOnClickListener(new IndexedClickListener(6, this, position));
            LayoutParams params = new LayoutParams(thumbnailWidth, thumbnailHeight);
            params.leftMargin = position.getThumbnailPositionX();
            addView(thumbnail, params);
        }
    }

    public static void onThumbnailClick(PdfStaticThumbnailBar bar, ThumbnailPosition position, View view) {
        if (bar.listener != null) bar.listener.onPageChanged(bar, position.getPageIndex());
    }

    /** An error consumer's body: the failure is logged. */
    public static void c(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "PdfStaticThumbnailBar.c failed");
    }
}
