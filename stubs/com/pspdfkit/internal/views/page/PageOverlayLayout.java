// Stands in for the SDK's layout of views laid over a page: places each child with overlay layout params at
// its page rectangle (PDF coordinates) scaled to the page's laid-out size.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;
import com.pspdfkit.utils.Size;

public class PageOverlayLayout extends FrameLayout {
    private final Size pageSize;

    public PageOverlayLayout(Context context, Size pageSize) {
        super(context);
        this.pageSize = pageSize;
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams params) { return true; }

    /** Takes the size given; the children are measured at their page rectangles in onLayout. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        float scale = (right - left) / pageSize.width;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getLayoutParams() instanceof OverlayLayoutParams)) continue;
            RectF r = ((OverlayLayoutParams) child.getLayoutParams()).pageRect.getPageRect();
            int l = Math.round(r.left * scale), t = Math.round((pageSize.height - r.top) * scale);
            int w = Math.round(r.width() * scale), h = Math.round((r.top - r.bottom) * scale);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            child.layout(l, t, l + w, t + h);
        }
    }
}
