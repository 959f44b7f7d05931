/*
 * Stacks the page slots vertically, each one view tall plus the page spacing, with the x slot
 * start fixed at 0. It keeps the slot-start array that the base class fills, and finds the current
 * page from the slot containing the view centre. At touch start it records whether the page's top
 * and bottom edges are visible. When a gesture ends, a fast vertical fling at an edge moves the
 * document to the next slot; any other fling moves the page within the view.
 */
package com.pspdfkit.internal.views.document.manager.single_page.paginated;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;

public final class VerticalPaginatedScroller extends AbstractPaginatedScroller {
    /**
     * Set in isTouching: whether the current page's bottom, or top, was inside the view when the
     * touch began.
     */
    private boolean atBottomEdge = false;
    private boolean atTopEdge;
    /**
     * Slot start y of each page, filled by updatePageOffsets.
     */
    private int[] pageOffsets;

    public VerticalPaginatedScroller(DocumentView documentView, int i, int i2, float f, float f2, float f3, int i3, boolean z, DocumentConfig documentConfig) {
        super(documentView, i, i2, f, f2, f3, i3, z, documentConfig);
        // Fills pageOffsets, which is empty until this runs; the slot lookups need it.
        updatePageOffsets();
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.paginated.AbstractPaginatedScroller, com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isTouching() {
        super.isTouching();
        abortScroll();
        // The page top is at or below the view top. For the bottom: a page scaled to 1200 in an
        // 800-pixel view with pageOffsetY -400 ends exactly at 800, so it counts as at the bottom
        // edge.
        this.atTopEdge = this.pageOffsetY >= 0;
        this.atBottomEdge = ((int) (this.pageSizes.get(getCurrentPage()).height * this.zoomScale)) + this.pageOffsetY <= this.viewHeight;
        return true;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.paginated.AbstractPaginatedScroller
    public int getPageExtent() {
        // Each slot is one view height tall, plus the page spacing the base class adds.
        return this.viewHeight;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageIndexAt(int i) {
        return 0;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageSpacing(int i) {
        return this.pageOffsets[i];
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getScrollX() {
        // No horizontal document scroll, so the base class clamps x targets to [0, 0].
        return 0;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.paginated.AbstractPaginatedScroller
    public int[] createPageOffsets(int i) {
        int[] iArr = new int[i];
        this.pageOffsets = iArr;
        return iArr;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getMaxScrollX() {
        float f = this.zoomScale;
        // Below scale 1 this is 0, at exactly 1 it is the non-negative current scroll y, and above
        // 1 it is -pageOffsetY.
        if (f < 1.0f) {
            return 0;
        }
        return f == 1.0f ? Math.max(this.documentView.getScrollY(), 0) : -this.pageOffsetY;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageWidth(int i) {
        int i2;
        int i3;
        int i4 = (int) (this.pageSizes.get(i).height * this.minimumZoom);
        // Pages before the current one are centred when they fit. When taller than the view, their
        // bottom is aligned with the view bottom: an 800-pixel view and a 1000-pixel page give
        // -200. Later pages are centred, never above their slot start.
        if (i >= getCurrentPage() || getCurrentPage() == -1) {
            if (i == getCurrentPage()) {
                i3 = this.pageOffsetY;
            } else {
                i3 = Math.max((this.viewHeight - i4) / 2, 0);
            }
        } else {
            i2 = this.viewHeight;
            if (i2 > i4) {
                i3 = (i2 - i4) / 2;
            } else {
                i3 = i2 - i4;
            }
        }
        return i3 + getPageSpacing(i);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getFirstVisiblePage() {
        // Above scale 1 this returns -pageOffsetX, the horizontal pan; otherwise 0.
        return this.zoomScale > 1.0f ? -this.pageOffsetX : 0;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getLastVisiblePage() {
        // The view width, plus the horizontal pan range when zoomed above scale 1.
        return this.viewWidth + (this.zoomScale > 1.0f ? getMaxPageScrollX() - getMinScrollX() : 0);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.paginated.AbstractPaginatedScroller
    public boolean isAtEdge(int i, int i2) {
        // Only the vertical delta matters: moving up at the top edge or down at the bottom edge
        // counts.
        if (this.atTopEdge && i2 < 0) {
            return true;
        }
        return this.atBottomEdge && i2 > 0;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getScrollY() {
        // The last slot start, used as the document's maximum scroll y.
        return getPageSpacing(this.document.getPageCount() - 1);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getMaxScrollY() {
        float f = this.zoomScale;
        if (f < 1.0f) {
            return 0;
        }
        if (f == 1.0f) {
            return getScrollY() + this.viewHeight;
        }
        // Above scale 1 this is the view height plus the page's vertical pan range.
        return (this.viewHeight + getMaxPageScrollY()) - getMinScrollY();
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageScrollOffset(int i, int i2) {
        return getPageScrollX(i, i2);
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public int getPageScrollX(int i, int i2) {
        // The page whose slot holds the view centre. With slots at 0, 1020 and 2040 and an
        // 800-pixel view, scroll y 700 gives centre 1100, which is page 1. Past the last start
        // this gives the last page, and an empty array gives the current page.
        int i3 = (this.viewHeight / 2) + i2;
        int i4 = getCurrentPage();
        int length = this.pageOffsets.length;
        for (int i5 = 0; i5 < length; i5++) {
            if (i5 == length - 1) {
                i4 = i5;
            } else {
                int[] iArr = this.pageOffsets;
                if (iArr[i5] <= i3 && i3 < iArr[i5 + 1]) {
                    return i5;
                }
            }
        }
        return i4;
    }

    @Override // com.pspdfkit.internal.views.document.manager.single_page.SinglePageManager
    public boolean isPageVisible(int i, int i2, boolean z) {
        boolean trySnap;
        // Flings are ignored after a pinch in the same gesture unless z is set.
        if (this.gestureActive && !z) {
            return false;
        }
        // A page change is only considered when flinging past an edge recorded at touch start, or
        // when the document is off its slot; trySnap may also start a recentring scroll.
        if ((this.atTopEdge && i2 < 0) || ((this.atBottomEdge && i2 > 0) || !isCurrentPageAligned())) {
            trySnap = trySnap(false);
        } else {
            trySnap = false;
        }
        if (trySnap) {
            // A velocity under 2000 is not fast enough to change page, so it falls through to a
            // page fling.
            if (Math.abs(i2) < 2000) {
                trySnap = false;
            } else {
                int pageCount = this.document.getPageCount();
                int i3 = getPageScrollOffset(this.scrollStartX, this.scrollStartY);
                int pageSpacing = getPageSpacing(i3);
                int currY = this.overScroller.getCurrY() - pageSpacing;
                // Direction comes from the distance moved off the starting page's slot and from
                // the velocity, scaled by screen density. The next page in that direction is
                // clamped to the valid page range.
                int targetPage = GeometryUtils.clamp(i3 + ((int) Math.signum(ViewStateManager.getSnapDirection(getDocumentView().getResources().getDisplayMetrics().density, currY, i2))), 0, pageCount - 1);
                this.overScroller.startScroll(this.documentView.getScrollX(), this.documentView.getScrollY(), 0, getPageSpacing(targetPage) - this.documentView.getScrollY(), 150);
            }
        }
        if (!trySnap) {
            abortScroll();
            // Page fling: axes where the scaled page fits the view are zeroed, and velocities are
            // negated because the offsets move opposite to the scroll.
            int i4 = (int) (this.pageSizes.get(getCurrentPage()).height * this.zoomScale);
            int i5 = (int) (this.pageSizes.get(getCurrentPage()).width * this.zoomScale);
            if (i4 < this.viewHeight) {
                i2 = 0;
            }
            if (i5 < this.viewWidth) {
                i = 0;
            }
            flingScroller(-i, -i2);
        }
        this.documentView.postInvalidateOnAnimation();
        return true;
    }
}
