/*
 * Scrolls horizontally through two-page spreads one slot at a time, each layout position having a
 * stored x offset in pageOffsets. A scroll position is mapped back to a spread by finding the
 * offset slot that holds the view centre. isTouching records whether the view sits at a horizontal
 * edge of the current spread, and canScrollPastEdge and isPageVisible read those flags to choose
 * between snapping to a neighbouring spread and a free fling.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;

public class PaginatedDoublePageLayout extends BasePaginatedDoublePageManager {

    /**
     * Allocated by createPageOffsets; index is a layout position, value its x offset.
     */
    private int[] pageOffsets;

    private boolean canScrollLeft = false;
    private boolean canScrollRight = false;

    public PaginatedDoublePageLayout(DocumentView documentView, int viewWidth, int viewHeight, float maxZoom, float minZoom, float initialZoom, int pageSpacing, boolean fitToBounds, boolean firstPageOnRight, boolean insertPageSpacing, DocumentConfig config) {
        super(documentView, viewWidth, viewHeight, maxZoom, minZoom, initialZoom, pageSpacing, fitToBounds, firstPageOnRight, insertPageSpacing, config);
        updatePageOffsets();
    }

    @Override
    public boolean isTouching() {
        super.isTouching();

        stopScroller();

        // Left edge reached when the spread starts at or right of the view's left; right edge when
        // the scaled spread ends within the view width.
        canScrollLeft = offsetX >= 0;
        canScrollRight = (int) (getSpreadWidth(currentPage) * zoom) + (isSinglePage(currentPage) ? 0 : pageSpacing2) + offsetX <= viewWidth;
        return true;
    }

    @Override
    public int getPageOffsetStep() {
        return viewWidth;
    }

    @Override
    public int getScaledWidth() {
        // E.g. a 980-wide spread at zoom 1.5 with pageSpacing2 20 gives 1490; a page shown alone
        // gets no spacing.
        return (int) (getSpreadWidth(currentPage) * zoom) + (isSinglePage(currentPage) ? 0 : pageSpacing2);
    }

    @Override
    public int getPageIndexAt(int i) {
        // Returns the stored x offset of a layout position, used by isPageVisible as a scroll
        // target.
        return pageOffsets[i];
    }

    @Override
    public int getPageSpacing(int i) {
        return 0;
    }

    @Override
    public int getScrollX() {
        return getPageIndexAt(document.getPageCount() - 1);
    }

    @Override
    public int getScrollY() {
        return 0;
    }

    @Override
    public int getMaxScrollX() {
        return zoom > 1 ? -offsetY : 0;
    }

    @Override
    public int getMaxScrollY() {
        return viewHeight + (zoom > 1 ? getMaxScrollY2() - getMinScrollY() : 0);
    }

    @Override
    public int[] createPageOffsets(int size) {
        return pageOffsets = new int[size];
    }

    @Override
    public int getFirstVisiblePage() {
        // Returns a horizontal coordinate: 0 below zoom 1, the view's scroll x clamped at 0 at
        // zoom 1, and the negated content offset when zoomed in.
        if (zoom < 1) {
            return 0;
        } else if (zoom == 1) {
            return Math.max(documentView.getScrollX(), 0);
        } else {
            return -offsetX;
        }
    }

    @Override
    public int getLastVisiblePage() {
        if (zoom < 1) {
            return 0;
        } else if (zoom == 1) {
            return viewWidth + getScrollX();
        } else {
            return viewWidth + getMaxScrollX2() - getMinScrollX();
        }
    }

    @Override
    public boolean canScrollPastEdge(int dx, int dy) {
        return canScrollLeft && dx < 0 || canScrollRight && dx > 0;
    }

    @Override
    public int getPageScrollX(int scrollX, int scrollY) {
        // The position under the view centre becomes a page index, then the left page of its
        // spread.
        return getLeftPageIndex(config.getPageIndexForPosition(getPageScrollOffset(scrollX, scrollY)));
    }

    @Override
    public int getPageScrollOffset(int scrollX, int scrollY) {
        int currentPage;
        final int position = viewWidth / 2 + scrollX;
        currentPage = config.getPositionForPageIndex(this.currentPage);

        final int pageOffsetsSize = pageOffsets.length;
        for (int i = 0; i < pageOffsetsSize; i++) {
            // Without an earlier match the last iteration takes the last position, even for a
            // centre before the first offset, so the starting value survives only an empty array.
            // E.g. offsets 0, 1000, 2000, viewWidth 1000 and scrollX 1200 give centre 1700 and
            // position 1.
            if (i == pageOffsetsSize - 1) {
                currentPage = i;
            } else if (pageOffsets[i] <= position && position < pageOffsets[i + 1]) {
                currentPage = i;
                break;
            }
        }
        return getBoundLeftPageIndex(currentPage);
    }

    @Override
    public boolean isPageVisible(int velocityX, int velocityY, boolean ignoreScaling) {
        if (scaling && !ignoreScaling) {
            return false;
        }

        // Snapping needs an outward move at an edge or an off-centre spread, clampScroll(false)
        // returning true, and a horizontal velocity of at least 2000.
        if ((canScrollLeft && velocityX < 0 || canScrollRight && velocityX > 0 || !isCenteredOnPage()) &&
                clampScroll(false) && Math.abs(velocityX) >= 2000) {

            int pageCount = document.getPageCount();
            int startPage = getPageScrollOffset(savedScrollX, savedScrollY);
            int currentOffset = getPageIndexAt(startPage);
            int secondTouchOffset = overScroller.getCurrX() - currentOffset;
            // Moves two positions, one spread, in the snap direction; from position 2 a negative
            // direction gives 0, clamped to the page range, and its offset is reached in 150 ms.
            int fling = (int) Math.signum(
                    ViewStateManager.getSnapDirection(getDocumentView().getResources().getDisplayMetrics().density, secondTouchOffset, velocityX)) * 2;
            int newPage = GeometryUtils.clamp(startPage + fling, 0, pageCount - 1);
            int x = getPageIndexAt(newPage);
            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), x - documentView.getScrollX(), 0, 150);
        } else {
            stopScroller();
            final int scaledWidth = (int) (getSpreadWidth(currentPage) * zoom) + (isSinglePage(currentPage) ? 0 : pageSpacing2);
            final int scaledHeight = (int) (getSpreadHeight(currentPage) * zoom);
            // An axis whose scaled spread fits the view gets no fling; both velocities are negated
            // before startFling.
            velocityX = scaledWidth < viewWidth ? 0 : velocityX;
            velocityY = scaledHeight < viewHeight ? 0 : velocityY;
            velocityX = -velocityX;
            velocityY = -velocityY;
            startFling(velocityX, velocityY);
        }

        documentView.postInvalidateOnAnimation();
        return true;
    }

}
