/*
 * Lays out every page in one vertical column and drives dragging, flinging and pinch zoom over it
 * through the inherited scroller. The constructor measures content from the widest page and from
 * cumulative unscaled page offsets. getPageWidth turns a page offset into an on-screen y using
 * zoom3 and scrollOffsetY, and getPageTop gives a horizontally centred x. Each scroll, fling or
 * zoom stops the running scroller, starts a new one from scrollOffsetX/Y and posts an invalidation
 * so the view advances it. canScrollBy must run before canZoomTo, because it records the gesture
 * page and the focus point that canZoomTo keeps under the fingers.
 */
package com.pspdfkit.internal.views.document.manager.single_page.continuous;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.Scroller;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.ZoomAnimator;
import com.pspdfkit.utils.Size;

public final class ContinuousSinglePageScroller extends ContinuousSinglePageManager {
    /**
     * Gesture focus in page coordinates; canScrollBy sets it and canZoomTo measures focus movement
     * against it.
     */
    private final PointF touchFocusPoint;
    private final PointF tempPoint = new PointF();
    private final Matrix transformMatrix = new Matrix();
    /**
     * Unscaled top of each page, spacing included; indexed by page.
     */
    private final int[] pageOffsets;

    public ContinuousSinglePageScroller(DocumentView documentView, int width, int height, float zoomScale, float minimumZoom, float maximumZoom, int spacing, boolean needsLegacyScroll, DocumentConfig config) {
        super(documentView, width, height, zoomScale, minimumZoom, maximumZoom, spacing, needsLegacyScroll, config);
        this.touchFocusPoint = new PointF();
        // contentWidth grows to at least the widest unscaled page and is then scaled; for example,
        // pages 600 and 800 wide at zoom 1.5 give 1200.
        for (Size pageSize : this.pageSizes) {
            if (pageSize.width > this.contentWidth) {
                this.contentWidth = pageSize.width;
            }
        }
        this.contentWidth *= zoomScale;
        // Centres the content horizontally; with view 1000 and content 1200 the offset is -100, so
        // content wider than the view starts partly off screen.
        this.scrollOffsetX = (width - (int) this.contentWidth) / 2;
        int pageCount = this.document.getPageCount();
        // At least one page is required, because index 0 and pageCount - 1 are read
        // unconditionally below.
        this.pageOffsets = new int[pageCount];
        // Unscaled top offset of each page, including the spacing before it.
        this.pageOffsets[0] = 0;
        for (int i = 1; i < this.pageOffsets.length; i++) {
            int[] offsets = this.pageOffsets;
            // Heights 1000 and 800 with spacing 20 give offsets 0, 1020 and 1840.
            offsets[i] = offsets[i - 1] + ((int) this.pageSizes.get(i - 1).height) + spacing;
        }
        // Last page top plus its height, scaled; with the offsets above and a last page 900 high
        // at zoom 1 this is 2740.
        this.contentHeight = (this.pageOffsets[pageCount - 1] + this.pageSizes.get(pageCount - 1).height) * zoomScale;
        this.baseContentHeight = this.contentHeight;
        this.baseContentWidth = this.contentWidth;
    }

    @Override
    public int getMinScrollX() {
        return Math.min(0, this.viewWidth - ((int) this.contentWidth));
    }

    @Override
    public int getMinScrollY() {
        float contentHeight = this.contentHeight;
        float viewHeight = this.viewHeight;
        // Taller content may scroll up until its bottom meets the view bottom (view 1000, content
        // 2740 gives -1740); shorter content gets a centred offset (content 600 gives 200).
        return (int) (contentHeight > viewHeight ? viewHeight - contentHeight : (viewHeight - contentHeight) / 2.0f);
    }

    @Override
    public void setPage(int page, boolean mayUseAnimations) {
        this.scroller.forceFinished(true);
        Scroller scroller = this.scroller;
        int startX = this.scrollOffsetX;
        int startY = this.scrollOffsetY;
        // The scroll moves by minus the page's on-screen y, so the page's top lands at the view's
        // top; it takes 150 ms with animation, otherwise it jumps at once.
        scroller.startScroll(startX, startY, 0, -getPageWidth(page), mayUseAnimations ? 150 : 0);
        this.documentView.postInvalidateOnAnimation();
    }

    @Override
    public int getPageTop(int page) {
        // Pages narrower than the content are centred; content 1200 and a 600-wide page at zoom3
        // 1.5 give 150 plus scrollOffsetX.
        float width = this.pageSizes.get(page).width * this.zoom3;
        return (int) Math.max((this.contentWidth - width) / 2.0f, 0.0f) + this.scrollOffsetX;
    }

    @Override
    public int getPageWidth(int page) {
        // Page spacing is not scaled with the zoom.
        return (int) ((this.pageOffsets[page] - (this.pageSpacing * page)) * this.zoom3 + (this.pageSpacing * page)) + this.scrollOffsetY;
    }

    @Override
    public boolean isPageRangeVisible(int scrollX, int scrollY) {
        // When the superclass does not handle the position, zoom toggles: back to minimumZoom if
        // zoomed, otherwise in to 2.5 times the current zoom.
        if (!super.isPageRangeVisible(scrollX, scrollY)) {
            if (this.zoom3 != this.minimumZoom) {
                int viewWidth = this.viewWidth;
                float contentWidth = this.contentWidth;
                // Width the content would have at zoom 1, centred in the view; computeFocusOffset
                // gets that span and the current content span.
                int visibleWidth = (int) (contentWidth / this.zoom3);
                int visibleStart = (viewWidth - visibleWidth) / 2;
                int computeFocusOffset = ZoomAnimator.computeFocusOffset(visibleStart, visibleStart + visibleWidth, this.scrollOffsetX, ((int) contentWidth) + this.scrollOffsetX);
                this.renderer.startZoomAnimation(computeFocusOffset, scrollY, this.zoom3, this.minimumZoom, 150L);
            } else {
                float targetZoom = this.zoom3 * 2.5f;
                // Bounds the focus x for zooming in; with zoom3 1 the factor is 2.5 / 1.5, so
                // scrollOffsetX 60 gives 100, and view 1000 gives maxFocusX 900.
                int minFocusX = (int) (targetZoom / (targetZoom - 1.0f) * this.scrollOffsetX);
                int viewWidth = this.viewWidth;
                int maxFocusX = viewWidth - minFocusX;
                // If the bounds cross (scrollOffsetX 400 in a 1000 view gives 666 and 334), the
                // view centre is used instead.
                if (minFocusX >= maxFocusX) {
                    scrollX = viewWidth / 2;
                } else {
                    scrollX = GeometryUtils.clamp(scrollX, minFocusX, maxFocusX);
                }
                this.renderer.startZoomAnimation(scrollX, scrollY, this.zoom3, targetZoom, 150L);
            }
        }
        return true;
    }

    @Override
    public boolean isPageOnScreen(int deltaX, int deltaY) {
        this.scroller.forceFinished(true);
        // A diagonal drag loses its horizontal part when the content fits the view width; a purely
        // horizontal drag still passes. Deltas are negated because the offset moves opposite to
        // the drag.
        int scrollDeltaX = (deltaX != 0 && deltaY != 0 && this.viewWidth >= this.contentWidth) ? 0 : deltaX;
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, -scrollDeltaX, -deltaY, 0);
        this.documentView.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public int getScrollX() {
        // Horizontal slack when content is narrower than the view (view 1000, content 900 gives
        // 100), else 0.
        return Math.max(0, this.viewWidth - ((int) this.contentWidth));
    }

    @Override
    public int getScrollY() {
        float contentHeight = this.contentHeight;
        float viewHeight = this.viewHeight;
        // 0 for content taller than the view, else the centring gap.
        return (int) (contentHeight > viewHeight ? 0.0f : (viewHeight - contentHeight) / 2.0f);
    }

    @Override
    public void scrollToPageIndex(int index) {
        // The scroll subtracts the page's on-screen y and half the difference between
        // getPageOffset(index) and the view height.
        int centerOffset = (getPageOffset(index) - this.documentView.getHeight()) / 2;
        int pageWidth = getPageWidth(index);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, 0, -(pageWidth + centerOffset), 0);
        this.documentView.postInvalidateOnAnimation();
    }

    @Override
    public void setScrollingEnabled(boolean animate) {
        float contentWidth = this.contentWidth;
        int viewWidth = this.viewWidth;
        // Only content that fits horizontally is re-centred; wider content keeps its offset.
        if (contentWidth <= viewWidth) {
            int centeredX = (viewWidth - ((int) contentWidth)) / 2;
            if (centeredX != this.scrollOffsetX) {
                this.scroller.forceFinished(true);
                this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, centeredX - this.scrollOffsetX, 0, animate ? 150 : 0);
                this.documentView.postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public int getPageScrollX(int scrollX, int scrollY) {
        // Returns a page index: 0 while the first page's top is at or below the view top.
        if (getPageWidth(0) >= 0) {
            return 0;
        }
        int[] offsets = this.pageOffsets;
        int lastPageBottom = getPageWidth(offsets.length - 1) + getPageOffset(offsets.length - 1);
        int viewHeight = this.viewHeight;
        // The last page is chosen once its bottom is within the view height.
        if (lastPageBottom <= viewHeight) {
            return this.pageOffsets.length - 1;
        }
        int halfHeight = viewHeight / 2;
        int center = scrollY + halfHeight;
        if (center < getPageWidth(0)) {
            return 0;
        }
        int length = this.pageOffsets.length;
        // Otherwise the page whose on-screen span holds the view's vertical centre wins, scanned
        // in order.
        for (int page = 0; page < length - 1; page++) {
            if (getPageWidth(page) <= center && center < getPageWidth(page + 1)) {
                return page;
            }
        }
        return this.pageOffsets.length - 1;
    }

    @Override
    public boolean isPageVisible(int preferredScrollX, int preferredScrollY, boolean isTouching) {
        // During a gesture only a fling reported as touching is accepted; otherwise false is
        // returned and nothing moves.
        if (this.gestureActive && !isTouching) {
            return false;
        }
        this.scroller.forceFinished(true);
        // Same diagonal rule as isPageOnScreen, but only when the view is strictly wider than the
        // content.
        int scrollDeltaX = (this.viewWidth > this.contentWidth && preferredScrollX != 0 && preferredScrollY != 0) ? 0 : preferredScrollX;
        ViewStateManager.flingScroller(this.scroller, this.scrollOffsetX, this.scrollOffsetY, -scrollDeltaX, -preferredScrollY);
        this.documentView.postInvalidateOnAnimation();
        return true;
    }

    @Override
    public boolean canZoomTo(float factor, float focusX, float focusY) {
        this.animating = true;
        float newZoom = GeometryUtils.clamp(this.zoom3 * factor, this.maximumZoom, this.zoom);
        float previousZoom = this.zoom3;
        // An unchanged zoom returns early, with no scroll or relayout.
        if (newZoom == previousZoom) {
            return true;
        }
        float scaleChange = newZoom / previousZoom;
        this.zoom3 = newZoom;
        // Only the pages scale, the spacing between them stays constant.
        float unspacedHeight = this.contentHeight - (this.documentView.getPageCount() - 1) * this.pageSpacing;
        this.contentWidth *= scaleChange;
        this.contentHeight = (unspacedHeight * scaleChange) + (this.pageSpacing * (this.documentView.getPageCount() - 1));
        // The new focus is mapped into page coordinates; its distance from touchFocusPoint, mapped
        // back to screen scale, is the scroll that keeps the original page point under the
        // fingers.
        this.tempPoint.set(focusX, focusY);
        this.documentView.getPageTransformation(this.gesturePage, this.transformMatrix);
        MatrixPointUtils.unmapPoint(this.tempPoint, this.transformMatrix);
        int scrollDeltaX = (int) MatrixPointUtils.mapScale(this.tempPoint.x - this.touchFocusPoint.x, this.transformMatrix);
        int scrollDeltaY = (int) -MatrixPointUtils.mapScale(this.tempPoint.y - this.touchFocusPoint.y, this.transformMatrix);
        this.scroller.forceFinished(true);
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, scrollDeltaX, scrollDeltaY, 0);
        // Each child page is re-measured with EXACTLY specs and has its state refreshed for the
        // new zoom.
        for (int i = 0; i < this.documentView.getChildCount(); i++) {
            PageView pageView = this.documentView.getChildAt(i);
            flingPage(pageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            setPageState(pageView);
            this.documentView.postInvalidateOnAnimation();
        }
        return true;
    }

    @Override
    public boolean canScrollBy(float scaleFactor, float focusX, float focusY) {
        // Starts a gesture: sets the flags and records the focus, the current page as gesturePage
        // and that page's transform.
        this.gestureActive = true;
        this.animating = true;
        this.touchDownX = focusX;
        this.touchDownY = focusY;
        this.gesturePage = getCurrentPage();
        this.touchFocusPoint.set(focusX, focusY);
        this.documentView.getPageTransformation(this.gesturePage, this.transformMatrix);
        MatrixPointUtils.unmapPoint(this.touchFocusPoint, this.transformMatrix);
        return true;
    }

    @Override
    public RectF toPageRect(RectF rect) {
        // Works on a copy and shifts it into the content: down by any overflow past contentHeight,
        // otherwise so its top is not above scrollOffsetY.
        RectF result = new RectF(rect);
        int scaledPageWidth = getScaledPageWidth(getCurrentPage());
        float contentHeight = this.contentHeight;
        float bottom = result.bottom;
        float offsetX;
        float offsetY = contentHeight < bottom ? contentHeight - bottom : -Math.min(result.top - this.scrollOffsetY, 0.0f);
        float pageWidth = scaledPageWidth;
        // A rect wider than the page is centred on it; otherwise it moves left just enough to end
        // at the page width without passing 0, so a page 800 wide moves 700..900 to 600..800.
        if (pageWidth < result.width()) {
            offsetX = -(result.left + (((int) (result.width() - pageWidth)) / 2));
        } else {
            offsetX = -Math.min(result.left, Math.max(result.right - pageWidth, 0.0f));
        }
        result.top += offsetY;
        result.bottom += offsetY;
        result.left += offsetX;
        result.right += offsetX;
        return result;
    }
}
