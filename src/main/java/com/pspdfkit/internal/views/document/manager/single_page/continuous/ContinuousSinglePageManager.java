/*
 * Drives scrolling and zooming of fitted pages through a shared scroll offset (scrollOffsetX/Y), a
 * Scroller and a ZoomAnimator, with zoom3 as the current zoom that every scaled size reads.
 * Gesture and navigation methods only start the Scroller or post delayed work on the document
 * view. isDragging is the per-frame step that copies the Scroller position into the offsets,
 * clamps it between getMinScrollX/Y and getScrollX/Y, updates the current page, and re-measures
 * and lays out every child page view. The zoom-to-rect helpers map page coordinates through
 * getPageMatrix, shift them by the page offsets from getPageTop and getPageWidth, and hand the
 * result to the animator. Subclasses supply those offsets and the scroll bounds.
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
import com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.ZoomAnimator;
import com.pspdfkit.utils.Size;

public abstract class ContinuousSinglePageManager extends SinglePageManager {
    /**
     * Set while a pinch or drag is in progress and while zoomed below minimumZoom. isDragging
     * skips clamping while it is set, and isFlingFinished reports it.
     */
    protected boolean animating;
    protected int currentPage;
    /**
     * Marks an ongoing gesture; isTouching clears it.
     */
    protected boolean gestureActive;
    protected int gesturePage;
    protected float contentHeight;
    protected float contentWidth;
    /**
     * Content size at the starting zoom; setZoomLevel restores contentWidth/Height to these values
     * when it snaps back to minimumZoom.
     */
    protected float baseContentWidth;
    protected float baseContentHeight;
    /**
     * Where the last gesture started. recenterAtTouch replays a tap here after a zoom-out below
     * minimumZoom.
     */
    protected float touchDownX;
    protected float touchDownY;
    protected ZoomAnimator renderer;
    protected Scroller scroller;
    /**
     * Pixel offset of the content origin within the view; page positions are added to it, and
     * isDragging overwrites it from the Scroller each frame.
     */
    protected int scrollOffsetX;
    protected int scrollOffsetY;
    /**
     * Current zoom multiplier applied on top of the fitted page sizes. Scaled sizes, page offsets
     * and getPageScale all read it.
     */
    protected float zoom3 = 1.0f;

    public ContinuousSinglePageManager(DocumentView view, int viewWidth, int viewHeight, float zoom, float minZoom, float maxZoom, int pageSpacing, boolean fitScreen, DocumentConfig config) {
        super(view, viewWidth, viewHeight, zoom, minZoom, maxZoom, pageSpacing, fitScreen, config);
        this.currentPage = 0;
        this.gesturePage = 0;
        this.animating = false;
        this.renderer = new ZoomAnimator(view, this);
        this.scroller = new Scroller(view.getContext());
        this.zoom3 = zoom;
        if (this.currentPage == -1) {
            this.currentPage = 0;
        }
    }

    /**
     * Static entry point for the delayed runnable posted by setZoomLevel.
     */
    public static void refreshAtTouch(ContinuousSinglePageManager continuousSinglePageManager) {
        continuousSinglePageManager.recenterAtTouch();
    }

    /**
     * Re-measures only children that have requested layout, so isDragging avoids measuring every
     * page on every frame.
     */
    private void measureIfNeeded(PageView child) {
        if (child.isLayoutRequested()) {
            flingPage(child, 1073741824, 1073741824);
        }
    }

    /**
     * Ends the gesture, marks a layout as pending and stops the Scroller where it is; it returns
     * true in every case.
     */
    @Override
    public boolean isTouching() {
        this.gestureActive = false;
        this.layoutPending = true;
        this.scroller.forceFinished(true);
        return true;
    }

    /**
     * Scaled page height in pixels, truncated: a page 1000 high at zoom 1.5 gives 1500. flingPage
     * and setPageState use it as the height.
     */
    @Override
    public int getPageOffset(int page) {
        return (int) (this.pageSizes.get(page).height * this.zoom3);
    }


    @Override
    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Converts the tap to an offset from the view centre and uses getPageScrollX to pick the page
     * under it. Only at minimumZoom does it ask that page view for a zoom region, passing
     * page-local coordinates: view scroll plus tap, minus getPageTop for x and minus getPageWidth
     * for y. When a region exists, it zooms to that region over 150 ms and reports the tap as
     * handled.
     */
    @Override
    public boolean isPageRangeVisible(int x, int y) {
        int localTouchX = x - (this.viewWidth / 2);
        int localTouchY = y - (this.viewHeight / 2);
        PageView pageCenteredOnScreen = this.documentView.getPageViewForPage(getPageScrollX(localTouchX, localTouchY));
        if (pageCenteredOnScreen != null) {
            int pageIndex = pageCenteredOnScreen.getState().getPageIndex();
            if (this.zoom3 == this.minimumZoom) {
                RectF touchPoint = pageCenteredOnScreen.getZoomRegionAt(x + this.documentView.getScrollX() - getPageTop(pageIndex), y + this.documentView.getScrollY() - getPageWidth(pageIndex));
                if (touchPoint != null) {
                    scrollAndRenderRect(touchPoint, pageIndex, 150L);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Size getPageSize(int page) {
        return this.pageSizes.get(page);
    }

    @Override
    public int getFirstVisiblePage() {
        return -this.scrollOffsetX;
    }

    @Override
    public int getLastVisiblePage() {
        return -getMinScrollX() + this.viewWidth;
    }

    @Override
    public float getPageScale(int pageIndex) {
        return this.zoom3;
    }

    /**
     * Passes true when the target is within two pages of the current one (3 to 5 gives true, 3 to
     * 6 gives false).
     */
    @Override
    public void setCurrentPage(int newPage) {
        setPage(newPage, Math.abs(newPage - this.currentPage) <= 2);
    }

    /**
     * Scaled page width in pixels, truncated toward zero.
     */
    public int getScaledPageWidth(int page) {
        return (int) (this.pageSizes.get(page).width * this.zoom3);
    }

    @Override
    public int getMaxScrollX() {
        return -this.scrollOffsetY;
    }

    @Override
    public int getMaxScrollY() {
        return -getMinScrollY() + this.viewHeight;
    }

    @Override
    public RectF getViewRect() {
        // Visible area in content coordinates: the document view's scroll minus the scroll offset
        // gives the top-left corner, and the view size gives the extent.
        RectF viewRect = new RectF();
        viewRect.left = this.documentView.getScrollX() - this.scrollOffsetX;
        viewRect.top = this.documentView.getScrollY() - this.scrollOffsetY;
        viewRect.right = viewRect.left + this.viewWidth;
        viewRect.bottom = viewRect.top + this.viewHeight;
        return viewRect;
    }

    @Override
    public boolean isFlingFinished() {
        return this.animating;
    }

    private void recenterAtTouch() {
        isPageRangeVisible((int) this.touchDownX, (int) this.touchDownY);
    }

    /**
     * Maps the page point to view coordinates and builds a rect centred on it that shrinks by the
     * ratio of target zoom to current zoom. Example: zoom3 1, scale 2 and a 1000x800 view give a
     * 500x400 rect. The rect goes to scrollToRectSmooth.
     */
    private void applyZoomToPoint(int x, int y, int pageIndex, float scale, long duration) {
        PointF transformedPoint = new PointF(x, y);
        MatrixPointUtils.mapPointInPlace(transformedPoint, getPageMatrix(pageIndex, null));
        float scaleRatio = scale / this.zoom3;
        int scaledWidth = (int) (this.viewWidth / scaleRatio);
        int scaledHeight = (int) (this.viewHeight / scaleRatio);
        RectF targetRect = new RectF(transformedPoint.x - (scaledWidth / 2.0f), transformedPoint.y - (scaledHeight / 2.0f), transformedPoint.x + (scaledWidth / 2.0f), transformedPoint.y + (scaledHeight / 2.0f));
        scrollToRectSmooth(targetRect, pageIndex, duration);
    }

    @Override
    public void flingPage(PageView child, int widthMode, int heightMode) {
        int childPage = child.getState().getPageIndex();
        child.measure(View.MeasureSpec.makeMeasureSpec(getScaledPageWidth(childPage), widthMode), View.MeasureSpec.makeMeasureSpec(getPageOffset(childPage), heightMode));
    }

    @Override
    public void animateScrollTo(int x, int y, int pageIndex, float scale, long duration) {
        animateZoomToDuration(x, y, pageIndex, scale, duration, 0L);
    }

    @Override
    public void scrollToRectSmooth(RectF rect, int pageIndex, long duration) {
        if (rect.width() == 0.0f) {
            return;
        }
        int pageTop = getPageTop(pageIndex);
        int pageLeft = getPageWidth(pageIndex);
        RectF viewport = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        rect.left += pageTop;
        rect.right += pageTop;
        rect.top += pageLeft;
        rect.bottom += pageLeft;
        this.renderer.animateToRect(viewport, rect, this.zoom3, duration);
    }

    @Override
    public void setPageState(PageView pageView) {
        int page = pageView.getState().getPageIndex();
        int left = getPageTop(page);
        int top = getPageWidth(page);
        pageView.layout(left, top, getScaledPageWidth(page) + left, getPageOffset(page) + top);
    }

    /**
     * Maps a page-space rect into a new view-space rect, so the caller's rect is not changed, and
     * then zooms to it.
     */
    private void zoomToRectOnPage(RectF rect, int page, long duration) {
        RectF destRect = new RectF();
        MatrixPointUtils.mapRectTo(rect, destRect, getPageMatrix(page, null));
        scrollToRectSmooth(destRect, page, duration);
    }

    public void scrollAndRenderRect(RectF rect, int pageIndex, long duration) {
        // Chooses a scale at which the rect's width fills the view width: with zoom3 1, a view
        // 1000 wide and a rect 250 wide, the scale is 4. The focus on each axis is computed from
        // the rect's edges, shifted by the page offset minus the document view's scroll.
        float scale = (this.zoom3 * this.viewWidth) / rect.width();
        int point1 = getPageTop(pageIndex) - this.documentView.getScrollX();
        int focusX = ZoomAnimator.computeFocusOffset(((int) rect.left) + point1, ((int) rect.right) + point1, 0, this.viewWidth);
        int point2 = getPageWidth(pageIndex) - this.documentView.getScrollY();
        this.renderer.startZoomAnimation(focusX, ZoomAnimator.computeFocusOffset(((int) rect.top) + point2, ((int) rect.bottom) + point2, 0, this.viewHeight), this.zoom3, scale, duration);
    }


    @Override
    public void setContinuous(boolean enabled) {
        if (enabled) {
            this.animating = false;
            this.layoutPending = false;
            scheduleScrollSettle();
        }
    }

    @Override
    public boolean isDragging() {
        boolean scrolled = false;
        this.documentView.onComputeScroll();
        if (this.scroller.computeScrollOffset()) {
            // While zooming out below the minimum zoom the scroll position is not clamped.
            if (!this.animating || this.zoom3 >= this.minimumZoom && this.layoutPending) {
                // Example with a 3000-wide content in a 1000-wide view: the bounds are -2000 and
                // 0, so a Scroller x of 150 is stored as 0.
                this.scrollOffsetX = GeometryUtils.clamp(this.scroller.getCurrX(), getMinScrollX(), getScrollX());
                this.scrollOffsetY = GeometryUtils.clamp(this.scroller.getCurrY(), getMinScrollY(), getScrollY());
            } else {
                this.scrollOffsetX = this.scroller.getCurrX();
                this.scrollOffsetY = this.scroller.getCurrY();
            }
            int currentPage = this.currentPage;
            int newPage = getPageScrollX(0, 0);
            // The current page is not changed while zoomed below minimumZoom, so a zoom-out
            // overshoot does not fire page-change notifications.
            if (newPage != currentPage && this.zoom3 >= this.minimumZoom) {
                this.documentView.notifyCurrentPageChanged(newPage);
                this.currentPage = newPage;
            }
            // Every child is laid out again because each page position depends on the scroll
            // offset that just changed.
            int pageCount = this.documentView.getChildCount();
            for (int i = 0; i < pageCount; i++) {
                PageView child = this.documentView.getChildAt(i);
                measureIfNeeded(child);
                setPageState(child);
            }
            scrolled = true;
        }
        return scrolled;
    }

    @Override
    public void setZoomLevel(float zoomLevel) {
        if (Math.abs(this.zoom3 - this.minimumZoom) < 0.1) {
            this.zoom3 = this.minimumZoom;
            this.contentWidth = this.baseContentWidth;
            this.contentHeight = this.baseContentHeight;
        }
        int pageCount = this.documentView.getChildCount();
        for (int i = 0; i < pageCount; i++) {
            PageView child = this.documentView.getChildAt(i);
            flingPage(child, 1073741824, 1073741824);
            setPageState(child);
            child.postInvalidateOnAnimation();
        }
        // Below minimumZoom, it replays the touch-down tap after 50 ms and keeps animating set.
        // Otherwise it clears animating, unless a layout is still pending.
        if (this.zoom3 < this.minimumZoom) {
            this.documentView.postDelayed(() -> refreshAtTouch(this), 50L);
            this.animating = true;
        } else if (!this.layoutPending) {
            this.animating = false;
        }
    }

    @Override
    public void animateZoomTo(int x, int y, int pageIndex, float zoom, long duration) {
        animateScrollTo(x, y, pageIndex, this.zoom3 * zoom, duration);
    }

    @Override
    public void animateZoomToDuration(final int x, final int y, final int pageIndex, float zoom, final long duration, long delay) {
        if (this.currentPage != pageIndex) {
            scrollToPageIndex(pageIndex);
        } else {
            delay = 0L;
        }
        final float pageScale = zoom;
        this.documentView.postDelayed(() -> ContinuousSinglePageManager.this.applyZoomToPoint(x, y, pageIndex, pageScale, duration), delay);
    }

    @Override
    public void scrollToRect(final RectF rect, final int pageIndex, final long duration) {
        // Waits 500 ms after switching pages before zooming, and no time on the current page. The
        // rect is captured by reference, so changes to it made before the runnable runs are seen.
        long delay;
        if (this.currentPage != pageIndex) {
            scrollToPageIndex(pageIndex);
            delay = 500L;
        } else {
            delay = 0L;
        }
        this.documentView.postDelayed(() -> ContinuousSinglePageManager.this.zoomToRectOnPage(rect, pageIndex, duration), delay);
    }

    @Override
    public void setPagePosition(int x, int y, int duration) {
        this.scroller.startScroll(this.scrollOffsetX, this.scrollOffsetY, (this.viewWidth / 2) + -x, (this.viewHeight / 2) + -y, duration);
        this.documentView.postInvalidateOnAnimation();
    }

    @Override
    public void scrollRectIntoView(RectF rect, long duration) {
        if (rect.width() == 0.0f) {
            return;
        }
        int scrollX = this.scrollOffsetX;
        int scrollY = this.scrollOffsetY;
        RectF viewport = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        rect.left += scrollX;
        rect.right += scrollX;
        rect.top += scrollY;
        rect.bottom += scrollY;
        this.renderer.animateToRect(viewport, rect, this.zoom3, duration);
    }

    @Override
    public void scrollToRectAnimated(RectF relativeAnnotationPageRect, int pageIndex, long duration, boolean force) {
        RectF rect = new RectF(relativeAnnotationPageRect);
        Matrix transformation = getPageMatrix(pageIndex, null);
        MatrixPointUtils.mapRect(rect, transformation);
        RectF visibleRect = getVisibleRect();
        int deltaHorizontal = getPageTop(pageIndex) - getPageTop(this.currentPage);
        int deltaVertical = getPageWidth(pageIndex) - getPageWidth(this.currentPage);
        rect.left += deltaHorizontal;
        rect.right += deltaHorizontal;
        rect.top += deltaVertical;
        rect.bottom += deltaVertical;
        if (!force && visibleRect.contains(rect)) {
            return;
        }
        // Takes the smaller of the width and height fit factors times the current scale, caps it
        // at the current scale, then clamps it with bounds max(getMaximumZoom, getMinimumZoom) and
        // getZoom. The zoom is centred on the original page-space rect centre, with a 100 ms delay
        // that applies only when the page changes.
        float zoomFactorW = visibleRect.width() / rect.width();
        float zoomFactorH = visibleRect.height() / rect.height();
        float initialZoom = getPageScale(pageIndex);
        float anotherFactor = Math.min(zoomFactorW * initialZoom, zoomFactorH * initialZoom);
        anotherFactor = Math.min(initialZoom, anotherFactor);
        float newZoom = GeometryUtils.clamp(anotherFactor, Math.max(this.getMaximumZoom(), this.getMinimumZoom()), this.getZoom());
        animateZoomToDuration((int) relativeAnnotationPageRect.centerX(), (int) relativeAnnotationPageRect.centerY(), pageIndex, newZoom, duration, 100L);
    }

    /**
     * Lower bound for scrollOffsetX that isDragging clamps to; getScrollX supplies the upper
     * bound.
     */
    public abstract int getMinScrollX();

    public abstract int getMinScrollY();
}
