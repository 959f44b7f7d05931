/*
 * Lays pages out left to right in layout-position order for the continuous single-page manager.
 * pageOffsets holds each position's unscaled x, including the gaps, and the content height is the
 * tallest scaled page, with each page centred vertically inside it. getPageTop returns a page's
 * horizontal position in view pixels and getPageWidth its vertical position, both including the
 * current scroll offset. canScrollBy records the gesture start in page coordinates, and canZoomTo
 * later rescales the content and scrolls so the pinch follows that point. All movement goes
 * through the shared Scroller, whose positions the base isDragging applies.
 */
package com.pspdfkit.internal.views.document.manager.single_page.continuous;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.ZoomAnimator;
import com.pspdfkit.utils.Size;

public final class HorizontalContinuousPageManager extends ContinuousSinglePageManager {
    private final PointF lastTouchPoint = new PointF();
    private final PointF focusPoint = new PointF();
    private final int[] pageOffsets;
    private final Matrix matrix = new Matrix();

    public HorizontalContinuousPageManager(DocumentView view, int viewWidth, int viewHeight, float zoom, float minZoom, float maxZoom, int pageSpacing, boolean fitScreen, DocumentConfig config) {
        super(view, viewWidth, viewHeight, zoom, minZoom, maxZoom, pageSpacing, fitScreen, config);
        for (Size pageSize : this.pageSizes) {
            // The content height becomes the tallest scaled page height.
            if (pageSize.height * zoom > this.contentHeight) {
                this.contentHeight = pageSize.height * zoom;
            }
        }
        this.contentWidth *= zoom;
        // Centres the content vertically: a view 1000 high with content 800 gives 100, and with
        // content 1200 it gives -100.
        this.scrollOffsetY = (viewHeight - ((int) this.contentHeight)) / 2;
        int totalPages = this.document.getPageCount();
        this.pageOffsets = new int[totalPages];
        // Requires at least one page; with an empty document, this index write throws.
        this.pageOffsets[0] = 0;
        // Unscaled horizontal offset of each layout position.
        for (int page = 1; page < totalPages; page++) {
            int preRotatedPage = config.getPageForPosition(page - 1);
            // Each position starts after the previous position's page width plus the gap. Widths
            // 600 and 500 with spacing 20 give offsets 0, 620 and 1140. pageSizes is indexed by
            // page, so the position is first mapped to its page.
            this.pageOffsets[page] = (int) (this.pageOffsets[page - 1] + this.pageSizes.get(preRotatedPage).width + pageSpacing);
        }
        int lastPage = totalPages - 1;
        this.baseContentHeight = this.contentHeight;
        this.baseContentWidth = this.contentWidth = zoom * (this.pageOffsets[lastPage] + this.pageSizes.get(config.getPageForPosition(lastPage)).width);
        int firstPageOffset = -this.getPageTop(0);
        // Centres the first page horizontally in the view's actual width.
        this.scrollOffsetX = firstPageOffset + ((view.getWidth() - this.getScaledPageWidth(0)) / 2);
        // A zero-length scroll seeds the Scroller with these offsets, so the first isDragging
        // frame reads them back instead of zeros.
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, 0, 0, 0);
    }

    @Override
    public int getMinScrollX() {
        // With content wider than the view, the right edges align at the limit (3000 in 1000 gives
        // -2000). Narrower content is centred (600 in 1000 gives 200), which equals getScrollX and
        // pins the offset.
        return (int) ((this.contentWidth > this.viewWidth) ? this.viewWidth - this.contentWidth : (this.viewWidth - this.contentWidth) / 2.0f);
    }

    @Override
    public int getMinScrollY() {
        return Math.min(0, this.viewHeight - ((int) this.contentHeight));
    }

    @Override
    public void setPage(int newPage, boolean immediate) {
        this.scroller.forceFinished(true);
        // getPageTop already includes scrollOffsetX, so scrolling by its negative puts the page's
        // left edge at x = 0. A nearby target animates for 150 ms. A distant target moves at once
        // and writes the final x right away, so later reads see the new position.
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, -this.getPageTop(newPage), 0, immediate ? 150 : 0);
        if (!immediate) {
            this.scrollOffsetX = this.scroller.getFinalX();
        }
        this.documentView.postInvalidateOnAnimation();
    }

    @Override
    public int getPageTop(int page) {
        int preRotatedPage = this.config.getPositionForPage(page);
        int offset = this.pageOffsets[preRotatedPage];
        int spacing = (preRotatedPage * this.pageSpacing);
        // Page spacing does not scale with the zoom.
        return ((int) (((offset - spacing) * this.zoom3) + spacing)) + this.scrollOffsetX;
    }

    @Override
    public int getPageWidth(int page) {
        // Centres the page in the content height: content 1600 and a page 600 high at zoom 2 give
        // 200. A page taller than the content gets 0 instead of a negative value.
        int topOffset = (int) Math.max((this.contentHeight - (this.pageSizes.get(page).height * this.zoom3)) / 2.0f, 0.0f);
        return topOffset + this.scrollOffsetY;
    }

    @Override
    public boolean isPageRangeVisible(int x, int y) {
        int pageWidth;
        int viewPosition;
        if (super.isPageRangeVisible(x, y)) {
            return true;
        }
        // Zoom back to the minimum zoom, or zoom in around the touched point.
        if (this.zoom3 != this.minimumZoom) {
            pageWidth = (this.viewHeight - ((int) (this.contentHeight / this.zoom3))) / 2;
            viewPosition = ZoomAnimator.computeFocusOffset(pageWidth, ((int) (this.contentHeight / this.zoom3)) + pageWidth, this.scrollOffsetY, ((int) this.contentHeight) + this.scrollOffsetY);
            this.renderer.startZoomAnimation(x, viewPosition, this.zoom3, this.minimumZoom, 150L);
        } else {
            float targetZoom = this.zoom3 * 2.5f;
            // Example: at zoom 1 the target is 2.5, and the factor 2.5/1.5 times a scrollOffsetY
            // of 150 gives a margin of 250. In a 1000-high view the focus y is clamped to
            // 250..750; when the margins meet, the view centre is used.
            int margin = (int) ((targetZoom / (targetZoom - 1.0f)) * this.scrollOffsetY);
            if (margin >= this.viewHeight - margin) {
                viewPosition = this.viewHeight / 2;
            } else {
                viewPosition = GeometryUtils.clamp(y, margin, this.viewHeight - margin);
            }
            this.renderer.startZoomAnimation(x, viewPosition, this.zoom3, targetZoom, 150L);
        }
        return true;
    }

    @Override
    public boolean isPageOnScreen(int x, int y) {
        this.scroller.forceFinished(true);
        // When both deltas are non-zero and the content fits vertically, only the horizontal part
        // is applied.
        if (x != 0 && y != 0 && this.viewHeight >= this.contentHeight) {
            y = 0;
        }
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, -x, -y, 0);
        this.documentView.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public int getScrollX() {
        // Upper scroll bound: 0 for content wider than the view, otherwise the centred offset that
        // getMinScrollX also returns.
        return (int) (this.contentWidth > this.viewWidth ? 0.0f : (this.viewWidth - this.contentWidth) / 2.0f);
    }

    @Override
    public int getScrollY() {
        return Math.max(0, this.viewHeight - ((int) this.contentHeight));
    }

    @Override
    public void scrollToPageIndex(int page) {
        // Scrolls so the page is centred: a page 800 wide in a 1000-wide view with getPageTop 2240
        // gives targetX 2140, leaving the page's left edge at 100. The final x is written right
        // away so a zoom posted after this call sees the new page offsets.
        int targetX = ((this.getScaledPageWidth(page) - this.documentView.getWidth()) / 2) + this.getPageTop(page);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, -targetX, 0, 0);
        this.scrollOffsetX = this.scroller.getFinalX();
        this.documentView.postInvalidateOnAnimation();
    }


    @Override
    public int getPageScrollX(int scrollX, int scrollY) {
        return this.config.getPageForPosition(this.getPageScrollOffset(scrollX, scrollY));
    }

    // Returns the layout position of the page at the horizontal center of the view.
    @Override
    public int getPageScrollOffset(int scrollX, int scrollY) {
        // If the first page starts at or right of the view's left edge, position 0 is returned. If
        // the last page ends at or left of the view's right edge, the last position is returned.
        // Otherwise, the centre probe counts a gap as part of the page before it.
        int firstVisiblePage = config.getPageForPosition(0);
        int lastVisiblePage = config.getPageForPosition(pageOffsets.length - 1);
        if (getPageTop(firstVisiblePage) >= 0) {
            return 0;
        } else if (getPageTop(lastVisiblePage) + getScaledPageWidth(lastVisiblePage) <= viewWidth) {
            return pageOffsets.length - 1;
        }

        int offsetX = viewWidth / 2 + scrollX;
        if (offsetX < getPageTop(firstVisiblePage)) {
            return 0;
        } else {
            for (int i = 0; i < pageOffsets.length - 1; ++i) {
                int p0 = config.getPageForPosition(i);
                int p1 = config.getPageForPosition(i + 1);
                if (getPageTop(p0) <= offsetX && offsetX < getPageTop(p1)) {
                    return i;
                }
            }
        }

        return pageOffsets.length - 1;
    }

    @Override
    public boolean isPageVisible(int dx, int dy, boolean immediate) {
        // Flings are ignored during an active gesture unless immediate. Vertical motion is dropped
        // only when the content is strictly shorter than the view and both deltas are non-zero.
        if (this.gestureActive && !immediate) {
            return false;
        }
        this.scroller.forceFinished(true);
        if (this.viewHeight > this.contentHeight && dx != 0 && dy != 0) {
            dy = 0;
        }
        ViewStateManager.flingScroller(this.scroller, this.scrollOffsetX, this.scrollOffsetY, -dx, -dy);
        this.documentView.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean canZoomTo(float ratio, float touchX, float touchY) {
        this.animating = true;
        // The new zoom is clamped between maximumZoom (the lower limit here) and zoom (the upper
        // limit), as in ZoomAnimator.animateToRect.
        float newZoom = GeometryUtils.clamp(this.zoom3 * ratio, this.maximumZoom, this.zoom);
        float currentZoom = this.zoom3;
        if (newZoom == currentZoom) {
            return true;
        }
        // The gaps do not scale: a 2040-wide content with 3 pages and spacing 20 doubled gives
        // (2040 - 40) * 2 + 40 = 4040.
        float scaleFactor = newZoom / currentZoom;
        this.zoom3 = newZoom;
        this.contentWidth = (this.contentWidth - ((this.documentView.getPageCount() - 1) * this.pageSpacing)) * scaleFactor + ((this.documentView.getPageCount() - 1) * this.pageSpacing);
        this.contentHeight *= scaleFactor;
        this.focusPoint.set(touchX, touchY);
        this.documentView.getPageTransformation(this.gesturePage, this.matrix);
        MatrixPointUtils.unmapPoint(this.focusPoint, this.matrix);
        // The current focus and the touch-down point are both in page coordinates, and their
        // difference is scaled back to pixels through the page matrix. Scrolling by it keeps the
        // pinch anchored on the content.
        int dx = (int) MatrixPointUtils.mapScale(this.focusPoint.x - this.lastTouchPoint.x, this.matrix);
        float zeroPointY = this.focusPoint.y;
        PointF zeroPointFixedY = this.lastTouchPoint;
        float lastTouchY = zeroPointFixedY.y;


        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, dx, -((int) MatrixPointUtils.mapScale(zeroPointY - lastTouchY, this.matrix)), 0);
        int childCount = this.documentView.getChildCount();
        // Each child is re-measured and re-laid out because its size and position changed with the
        // zoom.
        for (int i = 0; i < childCount; ++i) {
            PageView child = this.documentView.getChildAt(i);
            flingPage(child, 1073741824, 1073741824);
            setPageState(child);
            child.postInvalidateOnAnimation();
        }


        return true;
    }

    @Override
    public void setScrollingEnabled(boolean animated) {
        // Re-centres vertically only when the content fits: a view 1000 high with content 600
        // targets an offset of 200. It animates for 150 ms or moves at once.
        if (this.contentHeight <= this.viewHeight) {
            int newScrollOffsetY = (this.viewHeight - ((int) this.contentHeight)) / 2;
            if (newScrollOffsetY != this.scrollOffsetY) {
                this.scroller.forceFinished(true);
                this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, 0, newScrollOffsetY - this.scrollOffsetY, animated ? 150 : 0);
                this.documentView.postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean canScrollBy(float dx, float x, float y) {
        // Records where the gesture started and which page it started on. The point is stored in
        // that page's coordinates for canZoomTo to use.
        this.gestureActive = true;
        this.animating = true;
        this.touchDownX = x;
        this.touchDownY = y;
        this.gesturePage = this.getCurrentPage();
        this.lastTouchPoint.set(x, y);
        this.documentView.getPageTransformation(this.gesturePage, this.matrix);
        MatrixPointUtils.unmapPoint(this.lastTouchPoint, this.matrix);
        return true;
    }

    @Override
    public RectF toPageRect(RectF bounds) {
        RectF constrainedBounds = new RectF(bounds);
        float pageHeight = this.getPageOffset(this.getCurrentPage());
        // If the page is shorter than the bounds, the bounds are centred on it: page 600 with top
        // 50 and height 800 gives -100..700. Otherwise the bottom is pulled up to the page bottom
        // without lifting the top above 0: page 1000 with 300..1200 gives 100..1000.
        float deltaY = pageHeight < constrainedBounds.height() ? -(constrainedBounds.top + ((int) (constrainedBounds.height() - pageHeight)) / 2) : -Math.min(constrainedBounds.top, Math.max((constrainedBounds.bottom - pageHeight), 0.0f));
        // Shifts left so the right edge ends at the content width, or shifts right so the left
        // edge is not before scrollOffsetX.
        float deltaX = this.contentWidth < constrainedBounds.right ? this.contentWidth - constrainedBounds.right : -Math.min(constrainedBounds.left - this.scrollOffsetX, 0.0f);
        constrainedBounds.top += deltaY;
        constrainedBounds.bottom += deltaY;
        constrainedBounds.left += deltaX;
        constrainedBounds.right += deltaX;
        return constrainedBounds;
    }
}
