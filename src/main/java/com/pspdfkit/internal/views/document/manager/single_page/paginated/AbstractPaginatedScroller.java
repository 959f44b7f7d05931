/*
 * Lays out a document one page per slot along the scroll axis: only the current page can be zoomed
 * and panned inside the view, and every other page sits centred at minimumZoom. Two scrollers work
 * together here. overScroller moves the DocumentView between slot starts, while scroller moves
 * pageOffsetX/pageOffsetY, the current page's position inside its slot, which getPageTop and
 * getPageWidth add to the slot start. Subclasses supply the slot-start array through
 * createPageOffsets, and updatePageOffsets fills it before any slot lookup. isDragging advances
 * whichever scroller is running, switches the current page once the view rests on another slot,
 * and lays out the current PageView again. A pinch runs canScrollBy, then canZoomTo, then
 * setZoomLevel, and checkAlignment recentres a page that fits the view or zooms back up to
 * minimumZoom.
 */
package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.ZoomAnimator;
import com.pspdfkit.utils.Size;

abstract class AbstractPaginatedScroller extends SinglePageManager {
    /**
     * Document scroll position captured when a touch starts; the vertical subclass uses it to find
     * the page the gesture began on.
     */
    protected int scrollStartX;
    protected int scrollStartY;
    /**
     * Set by canScrollBy when a pinch begins and cleared on touch down; the vertical subclass
     * ignores a fling while it is set.
     */
    protected boolean gestureActive;
    /**
     * Scale of the current page only; getPageScale and the size getters give every other page
     * minimumZoom, and updateCurrentPage resets this to minimumZoom on a page change.
     */
    protected float zoomScale;
    protected final float baseZoom;
    /**
     * Pinch focus in page coordinates, captured in canScrollBy; canZoomTo compares later focus
     * points against it to derive the pan.
     */
    private final PointF zoomFocus = new PointF();
    private final Matrix pageMatrix = new Matrix();
    private int currentPage = 0;
    private int previousPage = 0;
    /**
     * True from canScrollBy until setZoomLevel or setContinuous clears it; while set,
     * updateScrollPosition skips clamping and setScrollingEnabled does nothing.
     */
    private boolean scaling = false;
    /**
     * Moves the whole DocumentView between slot starts, whereas scroller below only moves
     * pageOffsetX/pageOffsetY.
     */
    protected OverScroller overScroller;
    private final Scroller scroller;
    private final ZoomAnimator zoomAnimator;
    /**
     * Left and top of the current page relative to its slot start; they go negative when the
     * zoomed page is larger than the view.
     */
    protected int pageOffsetX = 0;
    protected int pageOffsetY = 0;

    /** Start of a page slot along x (paginated layouts only). */
    public abstract int getPageIndexAt(int pagePosition);

    /** Start of a page slot along y (paginated layouts only). */
    public abstract int getPageSpacing(final int pageIndex);

    /**
     * Returns a new array of length i that the subclass keeps for its slot lookups;
     * updatePageOffsets fills it in place.
     */
    public abstract int[] createPageOffsets(int i);

    /** Extent added between consecutive page offsets, on top of the page spacing. */
    public abstract int getPageExtent();

    /**
     * Tells whether a move by (i, i2) goes past an edge of the current page recorded at touch
     * start; isPageOnScreen then scrolls the document instead of panning the page.
     */
    public abstract boolean isAtEdge(int i, int i2);

    public AbstractPaginatedScroller(DocumentView documentView, int i, int i2, float f, float internalMax, float zoom, int spacing, boolean isSingleScrollEnabled, DocumentConfig documentConfig) {
        super(documentView, i, i2, f, internalMax, zoom, spacing, isSingleScrollEnabled, documentConfig);
        this.baseZoom = 1.0f;
        Context context = documentView.getContext();
        this.overScroller = new OverScroller(context);
        this.scroller = new Scroller(context);
        this.zoomAnimator = new ZoomAnimator(documentView, this);
        // The first page starts centred at minimum zoom, so pageSizes must already hold an entry
        // for page 0.
        this.pageOffsetX = getCenteredPageX(this.currentPage);
        this.pageOffsetY = getCenteredPageY(this.currentPage);
    }

    /**
     * On touch down this stops any document fling and records where the scroll started. It also
     * sets layoutPending, which keeps setScrollingEnabled from settling the page until
     * isPageRangeVisible or setContinuous(true) clears it.
     */
    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isTouching() {
        this.gestureActive = false;
        this.layoutPending = true;
        this.overScroller.forceFinished(true);
        this.scrollStartX = this.documentView.getScrollX();
        this.scrollStartY = this.documentView.getScrollY();
        return true;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void onLayoutFinished() {
        // The page is saved before the superclass runs, so the page shown before the relayout is
        // restored without animation once the slot starts are rebuilt.
        int i = this.currentPage;
        super.onLayoutFinished();
        updatePageOffsets();
        setPage(i, false);
    }

    /**
     * Pan bounds for pageOffsetX. A 600-pixel-wide scaled page in a 1000-pixel view gives min 0
     * and max 400. A 1500-pixel-wide page gives min -500 and max 0, so the page can slide left
     * until its right edge meets the view edge.
     */
    public int getMaxPageScrollX() {
        return Math.max(this.viewWidth - ((int) (this.pageSizes.get(this.currentPage).width * this.zoomScale)), 0);
    }

    public int getMaxPageScrollY() {
        return Math.max(this.viewHeight - ((int) (this.pageSizes.get(this.currentPage).height * this.zoomScale)), 0);
    }

    public int getMinScrollX() {
        return Math.min(this.viewWidth - ((int) (this.pageSizes.get(this.currentPage).width * this.zoomScale)), 0);
    }

    public int getMinScrollY() {
        return Math.min(this.viewHeight - ((int) (this.pageSizes.get(this.currentPage).height * this.zoomScale)), 0);
    }

    public boolean isCurrentPageAligned() {
        // True only when the document scroll equals, exactly, the slot start of the page under the
        // view centre.
        return isScrolledToPage(getPageScrollX(this.documentView.getScrollX(), this.documentView.getScrollY()));
    }

    public void updatePageOffsets() {
        int pageCount = this.document.getPageCount();
        int[] createPageOffsets = createPageOffsets(pageCount);
        int pageExtent = getPageExtent();
        // Slot i starts at i × (extent + spacing): with extent 1000 and spacing 20 the starts are
        // 0, 1020 and 2040.
        if (pageCount > 0) {
            createPageOffsets[0] = 0;
            for (int i = 1; i < pageCount; i++) {
                createPageOffsets[i] = createPageOffsets[i - 1] + pageExtent + this.pageSpacing;
            }
        }
        // Recomputes the current page's offsets and lays out its view again against the new slots.
        updateCurrentPage(this.currentPage);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageOffset(int i) {
        // Scaled page height: zoomScale is used for the current page and minimumZoom for the rest.
        return (int) ((i == this.currentPage ? this.pageSizes.get(i).height * this.zoomScale : this.pageSizes.get(i).height * this.minimumZoom) + 0.0f);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageTop(int i) {
        int layoutIndex = this.config.getLayoutIndex(i);
        // Document x of the page's left edge, found by adding the page position inside its slot to
        // the slot start.
        return (i == this.currentPage ? this.pageOffsetX : getCenteredPageX(i)) + getPageIndexAt(layoutIndex);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getCurrentPage() {
        return this.currentPage;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isPageRangeVisible(int rangeX, int rangeY) {
        // Acts on a tap at view point (rangeX, rangeY) and ignores it while the document is
        // between slots.
        if (!isCurrentPageAligned()) {
            return false;
        }
        this.layoutPending = false;
        PageView pageView = this.documentView.getPageView(this.currentPage);
        if (pageView != null && this.zoomScale == this.minimumZoom) {
            // At minimum zoom the page view is first asked for a region under the tap, with the
            // point converted to page-local pixels; if it finds one, the view zooms straight to
            // it.
            RectF zoomRegion = pageView.getZoomRegionAt((this.documentView.getScrollX() + rangeX) - getPageTop(this.currentPage), (this.documentView.getScrollY() + rangeY) - getPageWidth(this.currentPage));
            if (zoomRegion != null) {
                zoomToRegion(zoomRegion, this.currentPage, 150);
                return true;
            }
        }
        if (this.zoomScale != this.minimumZoom) {
            float f = this.pageSizes.get(this.currentPage).width;
            float f2 = this.pageSizes.get(this.currentPage).height;
            int i = this.pageOffsetX;
            int i2 = this.pageOffsetY;
            float f3 = (this.viewWidth - f) / 2.0f;
            float f4 = (this.viewHeight - f2) / 2.0f;
            int a2 = ZoomAnimator.computeFocusOffset((int) f3, (int) (f3 + f), i, (int) (i + (this.zoomScale * f)));
            int a3 = ZoomAnimator.computeFocusOffset((int) f4, (int) (f4 + f2), i2, (int) (i2 + (this.zoomScale * f2)));
            // When the unscaled page is taller than the view, the tapped y becomes the focus
            // instead of the computed one.
            if (f2 > this.viewHeight) {
                a3 = rangeY;
            }
            this.zoomAnimator.startZoomAnimation(a2, a3, this.zoomScale, this.minimumZoom, 150L);
        } else {
            // Zooms to 2.5 times the current scale around the tap. The focus is clamped so that
            // scaling about it leaves no margin at the edges. With pageOffsetX 60, f6 = 2.5 / 1.5,
            // so i5 = 100; scaling about x = 100 puts the left edge at 100 − 40 × 2.5 = 0. When
            // the margins overlap, the view centre is used instead.
            float f5 = this.zoomScale * 2.5f;
            int i3 = this.pageOffsetX;
            int i4 = this.pageOffsetY;
            float f6 = f5 / (f5 - 1.0f);
            int i5 = (int) (i3 * f6);
            int i6 = this.viewWidth - i5;
            if (i5 < i6) {
                rangeX = GeometryUtils.clamp(rangeX, i5, i6);
            } else {
                rangeX = this.viewWidth / 2;
            }
            int i7 = (int) (i4 * f6);
            int i8 = this.viewHeight - i7;
            if (i7 < i8) {
                rangeY = GeometryUtils.clamp(rangeY, i7, i8);
            } else {
                rangeY = this.viewHeight / 2;
            }
            this.zoomAnimator.startZoomAnimation(rangeX, rangeY, this.zoomScale, f5, 150L);
        }
        return true;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isPageOnScreen(int i, int i2) {
        // Pans the page when the move stays inside the page and the document sits on a slot, or
        // when the page cannot be aligned yet. Otherwise the whole document scrolls.
        if ((!isAtEdge(i, i2) && isCurrentPageAligned()) || !trySnap(false)) {
            int i3 = (int) (this.pageSizes.get(getCurrentPage()).height * this.zoomScale);
            int i4 = (int) (this.pageSizes.get(getCurrentPage()).width * this.zoomScale);
            // Drops the delta on any axis where the scaled page fits the view, so a fitting page
            // stays centred on that axis.
            if (i4 < this.viewWidth) {
                i = 0;
            }
            if (i3 < this.viewHeight) {
                i2 = 0;
            }
            // A zero-duration scroll of the page offsets, applied and clamped the next time
            // isDragging runs.
            this.scroller.startScroll(this.pageOffsetX, this.pageOffsetY, -i, -i2, 0);
        } else {
            this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), i, i2, 0);
        }
        this.documentView.postInvalidateOnAnimation();
        return true;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void flingPage(PageView pageView, int i, int i2) {
        int pageIndex = pageView.getState().getPageIndex();
        // Measures the page view at its scaled size; the callers pass 1073741824, which equals
        // View.MeasureSpec.EXACTLY.
        pageView.measure(View.MeasureSpec.makeMeasureSpec(getScaledPageWidth(pageIndex), i), View.MeasureSpec.makeMeasureSpec(getPageOffset(pageIndex), i2));
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setScrollingEnabled(boolean z) {
        // Both calls have side effects: isDragging advances the scrollers, and trySnap may start a
        // recentring scroll.
        boolean isDragging = isDragging();
        boolean trySnap = trySnap(false);
        // Does nothing while the document is still moving and the page is aligned, or while a
        // pinch is in progress.
        if ((isDragging && trySnap) || this.scaling) {
            return;
        }
        if (!this.layoutPending) {
            smoothScrollToPage(getPageScrollX(this.documentView.getScrollX(), this.documentView.getScrollY()), false);
            checkAlignment(true, z);
        }
    }

    public void flingScroller(int i, int i2) {
        // Flings the page inside the view from its current offsets; isDragging copies the result
        // into pageOffsetX/pageOffsetY with clamping.
        ViewStateManager.flingScroller(this.scroller, this.pageOffsetX, this.pageOffsetY, i, i2);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public float getPageScale(int i) {
        return this.currentPage == i ? this.zoomScale : this.minimumZoom;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setCurrentPage(int i) {
        // Only jumps of up to two pages are animated: 3 to 5 animates, while 3 to 6 is immediate.
        setPage(i, Math.abs(i - this.currentPage) <= 2);
    }

    public int getScaledPageWidth(int i) {
        return (int) (i == this.currentPage ? this.pageSizes.get(i).width * this.zoomScale : this.pageSizes.get(i).width * this.minimumZoom);
    }

    public void updateCurrentPage(int i) {
        // A negative index becomes page 0.
        int max = Math.max(0, i);
        int layoutIndex = this.config.getLayoutIndex(max);
        // zoomScale is 0 before the first call, so the first page also starts at minimumZoom.
        if (this.zoomScale == 0.0f || this.currentPage != max) {
            this.zoomScale = this.minimumZoom;
        }
        // The offsets are taken before the current page changes.
        this.pageOffsetX = getPageTop(max) - getPageIndexAt(layoutIndex);
        this.pageOffsetY = getPageWidth(max) - getPageSpacing(layoutIndex);
        this.currentPage = max;
        // previousPage still names the page that was current before this call, so its view is
        // measured and laid out again at minimum zoom in its centred position.
        PageView pageView = this.documentView.getPageView(this.previousPage);
        if (pageView != null) {
            flingPage(pageView, 1073741824, 1073741824);
            setPageState(pageView);
        }
        this.previousPage = this.currentPage;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isFlingFinished() {
        // Returns the pinch flag, not the state of either scroller.
        return this.scaling;
    }

    public void abortScroll() {
        this.scroller.forceFinished(true);
    }

    private int getCenteredPageX(int i) {
        // Centred left edge at minimum zoom, never negative: a page 800 wide in a 1000-pixel view
        // gives 100.
        return (int) Math.max((this.viewWidth - (this.pageSizes.get(i).width * this.minimumZoom)) / 2.0f, 0.0f);
    }

    private int getCenteredPageY(int i) {
        return (int) Math.max((this.viewHeight - (this.pageSizes.get(i).height * this.minimumZoom)) / 2.0f, 0.0f);
    }

    private void updateScrollPosition() {
        // During a pinch the offsets follow the scroller unclamped, so the focus pan is not cut
        // short. Afterwards they are held within the min/max pan bounds.
        if (this.scaling) {
            this.pageOffsetX = this.scroller.getCurrX();
            this.pageOffsetY = this.scroller.getCurrY();
            return;
        }
        this.pageOffsetX = GeometryUtils.clamp(this.scroller.getCurrX(), getMinScrollX(), getMaxPageScrollX());
        this.pageOffsetY = GeometryUtils.clamp(this.scroller.getCurrY(), getMinScrollY(), getMaxPageScrollY());
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageWidth(int i) {
        int layoutIndex = this.config.getLayoutIndex(i);
        // Document y of the page's top edge, found by adding the page position inside its slot to
        // the slot start.
        return (i == this.currentPage ? this.pageOffsetY : getCenteredPageY(i)) + getPageSpacing(layoutIndex);
    }

    private boolean isScrolledToPage(int i) {
        int layoutIndex = this.config.getLayoutIndex(i);
        // Exact pixel equality on both axes, with no tolerance.
        return getPageIndexAt(layoutIndex) - this.documentView.getScrollX() == 0 && getPageSpacing(layoutIndex) - this.documentView.getScrollY() == 0;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public Size getPageSize(int i) {
        return this.pageSizes.get(i);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setPagePosition(int i, int i2, int i3) {
        // Shifts the page so that view point (i, i2) moves to the view centre over i3 ms.
        this.scroller.startScroll(this.pageOffsetX, this.pageOffsetY, (this.viewWidth / 2) + (-i), (this.viewHeight / 2) + (-i2), i3);
        this.documentView.postInvalidateOnAnimation();
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setPageState(PageView pageView) {
        int pageIndex = pageView.getState().getPageIndex();
        int pageTop = getPageTop(pageIndex);
        int pageWidth = getPageWidth(pageIndex);
        // Places the view at its document position (left from getPageTop, top from getPageWidth)
        // with its scaled width and height.
        pageView.layout(pageTop, pageWidth, getScaledPageWidth(pageIndex) + pageTop, getPageOffset(pageIndex) + pageWidth);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean canScrollBy(float f, float f2, float f3) {
        // Pinch start: the focus is converted from view to page coordinates through the inverse
        // page-to-view matrix, so canZoomTo can keep that page point under the fingers.
        this.gestureActive = true;
        this.scaling = true;
        this.zoomFocus.set(f2, f3);
        this.documentView.getPageToViewMatrix(this.currentPage, this.pageMatrix);
        MatrixPointUtils.unmapPoint(this.zoomFocus, this.pageMatrix);
        return this.scaling;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean canZoomTo(float scaleFactor, float focusX, float focusY) {
        // The new scale is the product with the current one, clamped with maximumZoom and zoom as
        // the bounds. A result equal to the current scale changes nothing.
        float clamp = GeometryUtils.clamp(scaleFactor * this.zoomScale, this.maximumZoom, this.zoom);
        if (clamp == this.zoomScale) {
            return true;
        }
        this.zoomScale = clamp;
        PointF pointF = new PointF(focusX, focusY);
        this.documentView.getPageToViewMatrix(this.currentPage, this.pageMatrix);
        MatrixPointUtils.unmapPoint(pointF, this.pageMatrix);
        // The gap between the current focus and the one stored at pinch start, both in page
        // coordinates, is converted to view pixels and becomes the page pan.
        int x = (int) MatrixPointUtils.mapScale(pointF.x - this.zoomFocus.x, this.pageMatrix);
        int y = (int) (-MatrixPointUtils.mapScale(pointF.y - this.zoomFocus.y, this.pageMatrix));
        PageView pageView = this.documentView.getPageView(this.currentPage);
        if (pageView != null) {
            flingPage(pageView, 1073741824, 1073741824);
            setPageState(pageView);
            this.documentView.postInvalidateOnAnimation();
        }
        // Zero duration: isDragging applies the pan on its next call, unclamped while scaling is
        // set.
        this.scroller.startScroll(this.pageOffsetX, this.pageOffsetY, x, y, 0);
        return true;
    }

    public boolean trySnap(boolean z) {
        return checkAlignment(z, true);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setZoomLevel(float f) {
        this.scaling = false;
        // Pinch end: once scaling is cleared, the next settle clamps and recentres the page.
        scheduleScrollSettle();
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setContinuous(boolean z) {
        if (z) {
            // Keeps scaling set while a zoom animation is still running.
            if (this.zoomAnimator.isFinished()) {
                this.scaling = false;
            }
            this.layoutPending = false;
            scheduleScrollSettle();
        }
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void setPage(int i, boolean z) {
        // Switches the current page before scrolling, so the old page is laid out again at minimum
        // zoom.
        updateCurrentPage(i);
        int layoutIndex = this.config.getLayoutIndex(i);
        if (!isScrolledToPage(i)) {
            int currX = this.overScroller.getCurrX();
            int currY = this.overScroller.getCurrY();
            // The target is the slot start, clamped to the document scroll range [0, getScrollX()]
            // and [0, getScrollY()].
            int targetX = GeometryUtils.clamp(getPageIndexAt(layoutIndex), 0, getScrollX());
            int targetY = GeometryUtils.clamp(getPageSpacing(layoutIndex), 0, getScrollY());
            this.overScroller.startScroll(currX, currY, targetX - currX, targetY - currY, z ? 150 : 0);
            this.documentView.postInvalidateOnAnimation();
        } else {
            // The document is already on the slot, so only the page is recentred, with animation.
            trySnap(true);
        }
    }

    private void smoothScrollToPage(int i, boolean z) {
        if (isScrolledToPage(i)) {
            return;
        }
        int layoutIndex = this.config.getLayoutIndex(i);
        int dx = getPageIndexAt(layoutIndex) - this.documentView.getScrollX();
        int dy = getPageSpacing(layoutIndex) - this.documentView.getScrollY();
        // Scrolls the document to the slot start of page i, over 150 ms or at once.
        this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), dx, dy, z ? 150 : 0);
        this.documentView.postInvalidateOnAnimation();
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void animateZoomToDuration(int i, int i2, int i3, float f, long j, long j2) {
        // A different page is switched to at once, and the zoom waits j2 ms for the switch; on the
        // same page it starts without delay.
        if (this.currentPage != i3) {
            setPage(i3, false);
        } else {
            j2 = 0;
        }
        this.documentView.postDelayed(() -> animateScrollTo(i, i2, i3, f, j), j2);
    }

    @Override
    public void animateScrollTo(int i, int i2, int i3, float f, long j) {
        PointF pointF = new PointF(i, i2);
        // Maps page point (i, i2) to view coordinates and builds a rect around it sized view / (f
        // / zoomScale). A 1000 × 800 view with zoomScale 1 and f 2 gives a 500 × 400 rect, which
        // fills the view at twice the scale.
        MatrixPointUtils.mapPointInPlace(pointF, getPageMatrix(i3, null));
        float f2 = f / this.zoomScale;
        float f3 = this.viewWidth / f2;
        float f4 = this.viewHeight / f2;
        scrollToRectSmooth(new RectF(pointF.x - (f3 / 2.0f), pointF.y - (f4 / 2.0f), pointF.x + (f3 / 2.0f), pointF.y + (f4 / 2.0f)), i3, j);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void scrollToRectSmooth(RectF rectF, int i, long j) {
        animateRect(rectF, this.currentPage, j, true);
    }

    public void zoomToRegion(RectF rectF, int i, long j) {
        // The target scale makes the region's width fill the view: a region 250 wide in a
        // 1000-pixel view at scale 1 zooms to 4.
        int computeFocusOffset = ZoomAnimator.computeFocusOffset(((int) rectF.left) + this.pageOffsetX, ((int) rectF.right) + this.pageOffsetX, 0, this.viewWidth);
        int computeFocusOffset2 = ZoomAnimator.computeFocusOffset(((int) rectF.top) + this.pageOffsetY, ((int) rectF.bottom) + this.pageOffsetY, 0, this.viewHeight);
        this.zoomAnimator.startZoomAnimation(computeFocusOffset, computeFocusOffset2, this.zoomScale, (this.zoomScale * this.viewWidth) / rectF.width(), j);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isDragging() {
        // First, an overScroller animation that is still running moves the document, clamped to
        // its scroll range, and reports the page under the new position.
        if (this.overScroller.computeScrollOffset()) {
            int clamp = GeometryUtils.clamp(this.overScroller.getCurrX(), 0, getScrollX());
            int clamp2 = GeometryUtils.clamp(this.overScroller.getCurrY(), 0, getScrollY());
            this.documentView.scrollTo(clamp, clamp2);
            this.documentView.setScrolledPage(getPageScrollX(clamp, clamp2));
            return true;
        }
        int pageScrollX = getPageScrollX(this.documentView.getScrollX(), this.documentView.getScrollY());
        boolean isScrolledToPage = isScrolledToPage(pageScrollX);
        // Once the document rests exactly on another page's slot, that page becomes current. No
        // page pan happens on that call.
        if (isScrolledToPage && this.currentPage != pageScrollX) {
            updateCurrentPage(pageScrollX);
            this.documentView.updateVisiblePages();
            this.documentView.postInvalidateOnAnimation();
            return false;
        }
        this.documentView.updateVisiblePages();
        // The page scroller is applied only when the document is on a slot or a pinch is active,
        // so page pans never mix with moves between slots.
        if (this.scroller.computeScrollOffset() && (isScrolledToPage || this.scaling)) {
            updateScrollPosition();
            PageView pageView = this.documentView.getPageView(this.currentPage);
            if (pageView != null) {
                setPageState(pageView);
            }
            return true;
        }
        return false;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void scrollToRect(RectF rectF, int i, long j) {
        int i2 = this.currentPage;
        int i3 = 0;
        if (i2 != i) {
            setPage(i, false);
            // After a page switch, the zoom waits 500 ms; otherwise it starts at once.
            i3 = 500;
        }
        this.documentView.postDelayed(() -> zoomToRect(rectF, i, j), i3);
    }

    private void zoomToRect(RectF rectF, int i, long j) {
        RectF rectF2 = new RectF();
        // The rect arrives in page coordinates and is mapped to view coordinates before the zoom.
        MatrixPointUtils.mapRectTo(rectF, rectF2, getPageMatrix(i, null));
        scrollToRectSmooth(rectF2, i, j);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void animateZoomTo(int i, int i2, int i3, float f, long j) {
        // f is relative to the current scale.
        animateScrollTo(i, i2, i3, this.zoomScale * f, j);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void scrollRectIntoView(RectF rectF, long j) {
        animateRect(rectF, this.currentPage, j, false);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void scrollToRectAnimated(RectF rectF, int i, long j, boolean z) {
        RectF rectF2 = new RectF(rectF);
        MatrixPointUtils.mapRect(rectF2, getPageMatrix(i, null));
        RectF visibleRect = getVisibleRect();
        int max = Math.max(0, getCurrentPage());
        // Nothing happens when z is false, the page is current and the rect is already fully
        // visible.
        if (z || i != max || !getVisibleRect().contains(rectF2)) {
            float width = visibleRect.width() / rectF2.width();
            float height = visibleRect.height() / rectF2.height();
            float pageScale = getPageScale(i);
            // The scale never exceeds the page's current scale. A 2000 × 400 rect in a 1000 × 800
            // view at scale 1 gives min(1, 0.5, 2) = 0.5, which is then clamped.
            float clamp = GeometryUtils.clamp(Math.min(pageScale, Math.min(width * pageScale, height * pageScale)), Math.max(getMaximumZoom(), getMinimumZoom()), getZoom());
            animateZoomToDuration((int) rectF.centerX(), (int) rectF.centerY(), i, clamp, j, 100L);
        }
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public RectF toPageRect(RectF rectF) {
        float f;
        float f2;
        RectF rectF2 = new RectF(rectF);
        int pageOffset = getPageOffset(getCurrentPage());
        int scaledPageWidth = getScaledPageWidth(getCurrentPage());
        // Shifts the rect so it lines up with the scaled page. When the page is shorter, the rect
        // is centred on it: a rect from 0 to 1000 over a 600-high page becomes -200 to 800.
        // Otherwise the rect is pulled back inside the page: 600 to 1600 over a 1500-high page
        // becomes 500 to 1500.
        if (pageOffset < rectF.height()) {
            f = -(rectF2.top + (((int) (rectF.height() - pageOffset)) / 2));
        } else {
            f = -Math.min(rectF2.top, Math.max(rectF.bottom - pageOffset, 0.0f));
        }
        if (scaledPageWidth < rectF.width()) {
            f2 = -(rectF2.left + (((int) (rectF.width() - scaledPageWidth)) / 2));
        } else {
            f2 = -Math.min(rectF2.left, Math.max(rectF.right - scaledPageWidth, 0.0f));
        }
        rectF2.top = f + rectF2.top;
        rectF2.bottom = f + rectF2.bottom;
        rectF2.left = f2 + rectF2.left;
        rectF2.right = f2 + rectF2.right;
        return rectF2;
    }

    private void animateRect(RectF rectF, int i, long j, boolean z) {
        RectF rectF2 = new RectF(0.0f, 0.0f, this.viewWidth, this.viewHeight);
        // Changes the caller's rect in place by adding the page offsets.
        rectF.left += this.pageOffsetX;
        rectF.right += this.pageOffsetX;
        rectF.top += this.pageOffsetY;
        rectF.bottom += this.pageOffsetY;
        if (z) {
            clampRectToBounds(rectF, i);
        }
        // Animates from the full view rect to the target rect, starting at the current scale.
        this.zoomAnimator.animateToRect(rectF2, rectF, this.zoomScale, j);
    }

    private void clampRectToBounds(RectF rectF, int i) {
        // The bounds reach from the page's top-left corner, or the view origin when that is
        // further right or lower, to the larger of the scaled page size and the view size.
        int min = Math.min(this.pageOffsetX, 0);
        int min2 = Math.min(this.pageOffsetY, 0);
        int max = Math.max(getScaledPageWidth(i), this.viewWidth);
        int max2 = Math.max(getPageOffset(i), this.viewHeight);
        RectF rectF2 = new RectF(min, min2, max, max2);
        GraphicsUtils.clampRectInside(rectF, rectF2);
    }

    private boolean checkAlignment(boolean z, boolean z2) {
        // A 0.01 tolerance keeps rounding from counting as below minimum zoom.
        boolean belowMinimum = this.zoomScale + 0.01f < this.minimumZoom;
        int i2 = (int) (this.pageSizes.get(this.currentPage).width * this.zoomScale);
        int i3 = (int) (this.pageSizes.get(this.currentPage).height * this.zoomScale);
        // The target offset is centred on each axis where the scaled page fits, and unchanged
        // where it is larger. A page scaled to 800 in a 1000-pixel view targets 100, so an offset
        // of 102 counts as misaligned.
        int i = i2 <= this.viewWidth ? (this.viewWidth - i2) / 2 : this.pageOffsetX;
        int i4 = i3 <= this.viewHeight ? (this.viewHeight - i3) / 2 : this.pageOffsetY;
        boolean misaligned = Math.abs(i - this.pageOffsetX) > 1 || Math.abs(i4 - this.pageOffsetY) > 1;
        // Without z, this only reports and starts nothing.
        if (!z && (belowMinimum || misaligned)) {
            return false;
        }
        int i5 = z2 ? 150 : 0;
        // Below minimum zoom, the view zooms out to the whole page, or when fitInside is false to
        // a thin strip around its vertical centre, taking 150 ms if z2 is set.
        if (belowMinimum) {
            RectF rect = this.document.getPageSize(this.currentPage).toRect();
            if (!this.fitInside) {
                RectF pageRect = getPageRect();
                float centerY = (pageRect.bottom + pageRect.top) / 2.0f;
                rect = new RectF(rect.left, centerY + 1.0f, rect.right, centerY - 1.0f);
            }
            scrollToRect(rect, this.currentPage, i5);
            return false;
        }
        if (misaligned) {
            // A zero-duration jump of the page offsets to the centred position; it returns false
            // because the page is not aligned yet on this call.
            this.scroller.startScroll(this.pageOffsetX, this.pageOffsetY, i - this.pageOffsetX, i4 - this.pageOffsetY, 0);
            this.documentView.postInvalidateOnAnimation();
            return false;
        }
        return true;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public void onScrollOffsetChanged(int i, int i2) {
        // Only half of each delta is added, and integer division drops deltas of ±1: 10 adds 5,
        // and 1 adds 0.
        this.pageOffsetX += i / 2;
        this.pageOffsetY += i2 / 2;
    }
}
