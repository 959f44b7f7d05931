/*
 * Stacks spreads vertically, one view height (plus gap) apart, and pins every slot at x 0, so
 * paging means scrolling up or down. Each spread's slot top comes from the offsets array filled by
 * the base class, and the view's vertical centre picks the current spread. Touch start records
 * whether the zoomed spread already shows its top or bottom edge. Only then may a drag or fling in
 * that direction go on to the neighbouring spread; a fast fling jumps one spread in the snap
 * direction.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;

public class PaginatedDoublePageManager extends BasePaginatedDoublePageManager {

    /** Vertical offset of each page. */
    private int[] pageOffsets;

    private boolean canScrollUp = false;
    private boolean canScrollDown = false;

    public PaginatedDoublePageManager(DocumentView documentView, int viewWidth, int viewHeight, float zoom, float zoom2, float maxZoom, int pageSpacing, boolean fitAgainstReferencePoint, boolean pairFromSpine, boolean firstPageAlwaysSingle, DocumentConfig documentConfig) {
        super(documentView, viewWidth, viewHeight, zoom, zoom2, maxZoom, pageSpacing, fitAgainstReferencePoint, pairFromSpine, firstPageAlwaysSingle, documentConfig);
        updatePageOffsets();
    }

    /**
     * Stops the offset animation and records the edge flags. canScrollUp means the spread's top is
     * at or below the view top; canScrollDown means its bottom is at or above the view bottom.
     * Example: view 1600, spread 2000 tall, offsetY -400: bottom at 1600 allows only down.
     */
    @Override
    public boolean isTouching() {
        super.isTouching();
        stopScroller();
        // Whenever a new touch is performed reset the scroll flags, so we know which directions are allowed for scrolling.
        canScrollUp = offsetY >= 0;
        canScrollDown = (int) (getSpreadHeight(currentPage) * zoom2) + offsetY <= viewHeight;
        return true;
    }

    @Override
    public int getPageOffsetStep() {
        return viewHeight;
    }

    @Override
    public int getScaledWidth() {
        return (int) (getSpreadWidth(currentPage) * zoom2) + (isSinglePage(currentPage) ? 0 : pageSpacing2);
    }

    @Override
    public int getPageIndexAt(int pageIndex) {
        // Every slot starts at x 0; horizontal placement comes from offsetX and centring.
        return 0;
    }

    @Override
    public int getPageSpacing(int pageIndex) {
        return pageOffsets[pageIndex];
    }

    @Override
    public int getScrollX() {
        // The horizontal document scroll limit is always 0.
        return 0;
    }

    /**
     * Below zoom 1 it returns 0. At exactly 1 it returns the current vertical scroll (at least 0);
     * when zoomed in, -offsetY, how far the spread is shifted up.
     */
    @Override
    public int getMaxScrollX() {
        if (zoom2 < 1.0f) {
            return 0;
        }
        return zoom2 == 1 ? Math.max(documentView.getScrollY(), 0) : -offsetY;
    }

    @Override
    public int getMaxScrollY() {
        if (zoom2 < 1.0f) {
            return 0;
        }
        // At zoom 1 it returns the view height plus the last slot top. Zoomed in, it returns the
        // view height plus the spread's vertical range, the difference between getMaxScrollY2 and
        // getMinScrollY.
        return (zoom2 == 1 ? viewHeight + getScrollY() : viewHeight + (getMaxScrollY2() - getMinScrollY()));
    }

    @Override
    public int[] createPageOffsets(int pageCount) {
        pageOffsets = new int[pageCount];
        return pageOffsets;
    }

    @Override
    public int getPageWidth(int pageIndex) {
        final int pageHeight = getSpreadHeight(pageIndex);
        final int leftPageIndex = getLeftPageIndex(currentPage);
        // Spreads above the current one that are taller than the view are lifted by their excess
        // height. Example: a 2000 px spread in a 1600 px view rises by 400 px.
        if (pageIndex < leftPageIndex && leftPageIndex != -1 && pageHeight > viewHeight) {
            // If page index is lower than left page index, adjust the positioning
            // of the next visible pages so they fit into viewport correctly.
            int additionalOffset = pageHeight - viewHeight;
            return super.getPageWidth(pageIndex) - additionalOffset;
        } else {
            // Default behavior.
            return super.getPageWidth(pageIndex);
        }
    }

    @Override
    public int getFirstVisiblePage() {
        // Zoomed past 1, returns -offsetX, how far the spread is shifted left; otherwise 0.
        return zoom2 > 1 ? -offsetX : 0;
    }

    @Override
    public int getLastVisiblePage() {
        // The view width, widened by the horizontal offset range while zoomed past 1.
        return viewWidth + (zoom2 > 1 ? (getMaxScrollX2() - getMinScrollX()) : 0);
    }

    @Override
    public boolean canScrollPastEdge(int velocityX, int velocityY) {
        // Uses the flags from isTouching: negative y velocity passes only at the top edge,
        // positive only at the bottom.
        return (canScrollUp && velocityY < 0) || (canScrollDown && velocityY > 0);
    }

    @Override
    public int getScrollY() {
        // The vertical scroll limit is the slot top of the last page.
        return getPageSpacing(document.getPageCount() - 1);
    }

    /**
     * Finds the layout slot whose range [offset i, offset i+1) holds the view's vertical centre;
     * the last slot wins if none matches first. Example: offsets 0, 1620, 1620, 3240 with centre
     * 2000 pick slot 2. The result is bound to its left page.
     */
    @Override
    public int getPageScrollOffset(int x, int y) {
        // Get the center of the current view.
        final int centerY = viewHeight / 2 + y;
        // Search current page.
        int finalIndex = config.getLayoutIndex(currentPage);
        final int pageOffsetsCount = pageOffsets.length;
        for (int i = 0; i < pageOffsetsCount; ++i) {
            if (i == (pageOffsetsCount - 1)) {
                finalIndex = i;
                break;
            }
            if (pageOffsets[i] <= centerY && centerY < pageOffsets[i + 1]) {
                finalIndex = i;
                break;
            }
        }
        return getBoundLeftPageIndex(finalIndex);
    }

    @Override
    public int getPageScrollX(int x, int y) {
        // Maps the slot back to a document page, then to its left page.
        return getLeftPageIndex(config.getPageIndexForPosition(getPageScrollOffset(x, y)));
    }

    @Override
    public boolean isPageVisible(int velocityX, int velocityY, boolean zooming) {
        // Ignored while a scale gesture runs without the zooming argument.
        if (scaling && !zooming) {
            return false;
        }
        // A fling jumps to another spread only when three conditions hold. It must be allowed to
        // leave (an edge flag in its direction, or the view not resting on a spread). The offsets
        // must be in place. The y velocity must be at least 2000 in size.
        if (((canScrollUp && velocityY < 0) || canScrollDown && velocityY > 0 || !isCenteredOnPage()) && clampScroll(false) && Math.abs(velocityY) >= 2000) {
            final int pageCount = document.getPageCount();
            final int scrollX = getPageScrollX(savedScrollX, savedScrollY);
            int offset = getPageSpacing(scrollX);
            int snapDirection = (int) Math.signum(ViewStateManager.getSnapDirection(getDocumentView().getResources().getDisplayMetrics().density, overScroller.getCurrY() - offset, velocityY));
            // Scroll to the next page pair.
            int scrollTarget = getPageSpacing(GeometryUtils.clamp(scrollX + 2 * snapDirection, 0, pageCount - 1)) - documentView.getScrollY();
            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), 0, scrollTarget, 150);
        } else {
            stopScroller();
            // Otherwise the offsets fling within the spread, only on axes where the spread is
            // larger than the view.
            final int scaledWidth = (int) (getSpreadWidth(currentPage) * zoom2) - (isSinglePage(currentPage) ? 0 : pageSpacing2);
            final int scrollY = (int) (getSpreadHeight(currentPage) * zoom2) < viewHeight ? 0 : velocityY;
            startFling(-(scaledWidth < viewWidth ? 0 : velocityX), -scrollY);
        }
        documentView.postInvalidateOnAnimation();
        return true;
    }
}
