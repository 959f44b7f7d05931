// Stand-in for the SDK's page view hub: one page of the document, drawn as the bitmap the engine
// renders at the size the page manager lays it out with.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.ImageView;
import com.pspdfkit.document.PdfDocument;

public class PageView extends ImageView {
    private final PdfDocument document;
    private final PageState state;
    private Bitmap bitmap;

    public PageView(Context context, PdfDocument document, int pageIndex) {
        super(context);
        this.document = document;
        this.state = new PageState(pageIndex);
        setScaleType(ScaleType.FIT_XY);
        setContentDescription(context.getString(com.pspdfkit.R.string.pspdf__page_with_number, pageIndex + 1));
    }

    public PageState getState() { return state; }

    public Bitmap getPageBitmap() { return bitmap; }

    /** No zoom regions are known for a page here. */
    public RectF getZoomRegionAt(float x, float y) { return null; }

    /** No text blocks are known for a page here. */
    public RectF getTextBlockAt(float x, float y) { return null; }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            bitmap = document.renderPageToBitmap(getContext(), state.getPageIndex(), w, h);
            setImageBitmap(bitmap);
        }
    }

    public static final class PageState {
        private final int pageIndex;

        public PageState(int pageIndex) { this.pageIndex = pageIndex; }

        public int getPageIndex() { return pageIndex; }
    }
}
