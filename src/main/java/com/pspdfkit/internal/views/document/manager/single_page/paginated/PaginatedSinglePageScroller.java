/*
 * Lays pages side by side along x, one view width per page with no spacing, their starts held in
 * pageStarts. isTouching records whether the current page's left or right edge is inside the view.
 * isAtEdge and isPageVisible use those flags to choose between flinging inside a zoomed page and
 * snapping to the neighbouring page. Page indices and layout positions are converted through
 * config.
 */
package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;

public final class PaginatedSinglePageScroller extends AbstractPaginatedScroller {
    /**
     * Set by isTouching when the current page's left edge is at or right of 0.
     */
    private boolean canScrollBackward;
    private boolean canScrollForward;
    private int[] pageStarts;

    public PaginatedSinglePageScroller(DocumentView documentView, int width, int height, float zoomScale, float minimumZoom, float maximumZoom, int spacing, boolean needsLegacyScroll, DocumentConfig config) {
        super(documentView, width, height, zoomScale, minimumZoom, maximumZoom, spacing, needsLegacyScroll, config);
        this.canScrollBackward = false;
        this.canScrollForward = false;
        updatePageOffsets();
    }

    @Override
    public boolean isTouching() {
        super.isTouching();
        abortScroll();
        this.canScrollBackward = this.pageOffsetX >= 0;
        // Right edge inside the view; zoom 2 on a 600-wide page gives 1200, and pageOffsetX -200
        // puts the edge at 1000, which is within a 1000 view.
        this.canScrollForward = ((int) (this.zoomScale * this.pageSizes.get(getCurrentPage()).width)) + this.pageOffsetX <= this.viewWidth;
        return true;
    }

    @Override
    public int getPageExtent() {
        return this.viewWidth;
    }

    @Override
    public int getPageIndexAt(int position) {
        // Start x of the slot at the given layout position.
        return this.pageStarts[position];
    }

    @Override
    public int getPageSpacing(int page) {
        return 0;
    }

    @Override
    public int getScrollX() {
        // Start of the slot for the last position.
        return getPageIndexAt(this.document.getPageCount() - 1);
    }

    @Override
    public int getScrollY() {
        return 0;
    }

    @Override
    public int[] createPageOffsets(int pageCount) {
        // The array is kept so getPageIndexAt and getPageScrollOffset read the same offsets.
        return this.pageStarts = new int[pageCount];
    }

    @Override
    public int getMaxScrollX() {
        // Vertical range exists only when zoomed past 1.
        return this.zoomScale > 1.0f ? -this.pageOffsetY : 0;
    }

    @Override
    public int getFirstVisiblePage() {
        float zoom = this.zoomScale;
        if (zoom < 1.0f) {
            return 0;
        }
        // Below zoom 1 this is 0; at 1 it is the view's scroll x, clamped to at least 0; above 1
        // it is -pageOffsetX.
        return zoom == 1.0f ? Math.max(this.documentView.getScrollX(), 0) : -this.pageOffsetX;
    }

    @Override
    public int getLastVisiblePage() {
        float zoom = this.zoomScale;
        if (zoom < 1.0f) {
            return 0;
        }
        return zoom == 1.0f ? this.viewWidth + getScrollX() : (this.viewWidth + getMaxPageScrollX()) - getMinScrollX();
    }

    @Override
    public boolean isAtEdge(int direction, int velocityX) {
        // Only the direction's sign is checked against the flags from isTouching; velocityX is
        // unused.
        return (this.canScrollBackward && direction < 0) || (this.canScrollForward && direction > 0);
    }

    @Override
    public int getMaxScrollY() {
        return this.viewHeight + (this.zoomScale > 1.0f ? getMaxPageScrollY() - getMinScrollY() : 0);
    }

    @Override
    public int getPageTop(int page) {
        int position = this.config.getPositionForPage(page);
        int currentPosition = this.config.getPositionForPage(getCurrentPage());
        int width = (int) (this.pageSizes.get(page).width * this.minimumZoom);
        // Pages at or after the current position, or with no current page, are centred (0 if
        // wider), except the current page, which uses pageOffsetX. Earlier pages are centred if
        // narrower, else right-aligned; view 1000 and width 1200 give -200.
        int offset = (position >= currentPosition || getCurrentPage() == -1) ? page == getCurrentPage() ? this.pageOffsetX : Math.max((this.viewWidth - width) / 2, 0) : this.viewWidth > width ? (this.viewWidth - width) / 2 : this.viewWidth - width;
        return getPageIndexAt(position) + offset;
    }

    @Override
    public int getPageScrollX(int scrollX, int scrollY) {
        return this.config.getPageForPosition(getPageScrollOffset(scrollX, scrollY));
    }

    @Override
    public int getPageScrollOffset(int scrollX, int scrollY) {
        // The slot holding the view centre wins; with starts 0, 1000, 2000 and scrollX 1400, the
        // centre 1900 gives position 1. The last position is returned when reached, so
        // currentPosition is returned only for an empty array.
        int center = scrollX + (this.viewWidth / 2);
        int currentPosition = this.config.getPositionForPage(getCurrentPage());
        int length = this.pageStarts.length;
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                return i;
            }
            if (this.pageStarts[i] <= center && center < this.pageStarts[i + 1]) {
                return i;
            }
        }
        return currentPosition;
    }

    @Override
    public boolean isPageVisible(int preferredScrollX, int preferredScrollY, boolean isTouching) {
        if (this.gestureActive && !isTouching) {
            return false;
        }
        // With no push past a flagged edge and the page aligned, the fling stays inside the page,
        // and any axis where the page is smaller than the view is dropped.
        if ((!this.canScrollBackward || preferredScrollX >= 0) && ((!this.canScrollForward || preferredScrollX <= 0) && isCurrentPageAligned())) {
            abortScroll();
            int width = (int) (this.pageSizes.get(getCurrentPage()).width * this.zoomScale);
            int height = (int) (this.pageSizes.get(getCurrentPage()).height * this.zoomScale);
            int scrollDeltaX = width < this.viewWidth ? 0 : preferredScrollX;
            if (height < this.viewHeight) {
                preferredScrollY = 0;
            }
            flingScroller(-scrollDeltaX, -preferredScrollY);
        } else if (!trySnap(false) || Math.abs(preferredScrollX) < 2000) {
            abortScroll();
            int width = (int) (this.pageSizes.get(getCurrentPage()).width * this.zoomScale);
            int height = (int) (this.pageSizes.get(getCurrentPage()).height * this.zoomScale);
            int scrollDeltaX = width < this.viewWidth ? 0 : preferredScrollX;
            if (height < this.viewHeight) {
                preferredScrollY = 0;
            }
            flingScroller(-scrollDeltaX, -preferredScrollY);
        } else {
            // Fast horizontal fling: snap to the neighbouring page in the fling direction.
            int pageCount = this.document.getPageCount();
            // The target is one position from where the scroll began, with direction from
            // getSnapDirection using density, distance scrolled and velocity; it is clamped to
            // valid positions and reached in 150 ms.
            int currentPosition = getPageScrollOffset(this.scrollStartX, this.scrollStartY);
            int pageStart = getPageIndexAt(currentPosition);
            int scrolledDistance = this.overScroller.getCurrX() - pageStart;
            int targetPosition = currentPosition + (int) Math.signum(ViewStateManager.getSnapDirection(getDocumentView().getResources().getDisplayMetrics().density, scrolledDistance, preferredScrollX));
            int scrollDelta = getPageIndexAt(GeometryUtils.clamp(targetPosition, 0, pageCount - 1)) - this.documentView.getScrollX();
            this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), scrollDelta, 0, 150);
        }
        this.documentView.postInvalidateOnAnimation();
        return true;
    }
}
