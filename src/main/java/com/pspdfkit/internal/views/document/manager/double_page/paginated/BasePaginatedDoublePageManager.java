/*
 * Lays out paginated two-page spreads. Only the current page and its paired page (from
 * getPageOrientation) are scaled by zoom2; every other page stays at zoom. Two scrollers work
 * together. overScroller moves the DocumentView scroll position between spread slots. scroller
 * animates offsetX/offsetY, which shift the current spread inside its slot. isDragging advances
 * both on each animation frame and lays the current pages out again. A scale gesture runs
 * canScrollBy once, then canZoomTo for each step; setContinuous and setZoomLevel then schedule
 * settling. Moving to another spread through setCurrentPageIndex resets zoom2 and recomputes the
 * offsets.
 */
package com.pspdfkit.internal.views.document.manager.double_page.paginated;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.OverScroller;
import android.widget.Scroller;

import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.document.manager.double_page.DoublePageLayout;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.utils.ZoomAnimator;
import com.pspdfkit.utils.Size;

/**
 * Base for paginated double page layouts. The current page and its pair page can be zoomed and
 * panned, while all other pages stay at the base zoom.
 */
abstract class BasePaginatedDoublePageManager extends DoublePageLayout {

    /** Base zoom factor. */
    protected final float baseZoom = 1.0f;

    /** Horizontal scroll position when the current touch started. */
    protected int savedScrollX;

    /** Vertical scroll position when the current touch started. */
    protected int savedScrollY;

    /** Set while a scale gesture is in progress. */
    protected boolean scaling;

    /** Used to keep track of focus point when zooming. */
    private final PointF scaleStartFocus = new PointF();

    /**
     * Focus of the latest scale step, in the same unmapped page coordinates as scaleStartFocus.
     * canZoomTo turns the difference between the two into an offset shift.
     */
    private final PointF scaleFocus = new PointF();

    /** Matrix used to track the transformation of the current page for zooming. */
    private final Matrix scaleMatrix = new Matrix();

    /** Current page index. */
    protected int currentPage = 0;

    /** Current X offset. */
    protected int offsetX;

    /** Current Y offset. */
    protected int offsetY;

    /** The current zoom factor of the double pages. */
    protected float zoom2;

    /** Set to true while zooming. */
    private boolean zooming;

    /** Set when the current page should be recomputed once scrolling has settled. */
    private boolean pendingScrollUpdate;

    /** Scroller used to scroll to a certain page or fling pages. */
    protected OverScroller overScroller;

    /** Scroller that animates the offsets of the current pages. */
    private final Scroller scroller;

    /** Custom zoom animator. */
    private final ZoomAnimator zoomAnimator;

    public BasePaginatedDoublePageManager(
            DocumentView documentView,
            int viewWidth,
            int viewHeight,
            float zoom,
            float zoom2,
            float maxZoom,
            int pageSpacing,
            boolean keepFirstSpread,
            boolean pairFromSpine,
            boolean firstPageAlwaysSingle,
            DocumentConfig documentConfig) {
        super(
                documentView,
                viewWidth,
                viewHeight,
                zoom,
                zoom2,
                maxZoom,
                pageSpacing,
                keepFirstSpread,
                pairFromSpine,
                firstPageAlwaysSingle,
                documentConfig);
        // The current spread always starts at base zoom, whatever zoom2 value was handed to the
        // superclass.
        this.zoom2 = this.zoom;
        zooming = false;
        pendingScrollUpdate = false;
        final Context context = documentView.getContext();
        overScroller = new OverScroller(context);
        scroller = new Scroller(context);
        zoomAnimator = new ZoomAnimator(documentView, this);

        // Centres the first spread horizontally, floored at 0. A left page centres the whole
        // spread width at zoom plus the gap; any other page centres its own width. Example:
        // viewWidth 1000, spread 800 and pageSpacing2 20 give (1000 - 800 - 20) / 2 = 90.
        final int pageIndex = getBoundLeftPageIndex(config.getLayoutIndex(currentPage));
        switch (getPageSide(pageIndex)) {
            case LEFT:
                offsetX = (int) Math.max((viewWidth - getSpreadWidth(currentPage) * zoom - pageSpacing2) / 2.0f, 0);
                break;
            default:
                offsetX = Math.max((viewWidth - getPageWidth2(currentPage)) / 2, 0);
        }
        // Centres the spread vertically, then adds half the spread-to-page height difference so a
        // shorter page sits in the middle of the spread. Example: viewHeight 1200, spread 1000,
        // page 900 give 100 + 50 = 150.
        int pageHeight = (int) (getSpreadHeight(currentPage) * zoom);
        int topPadding = (pageHeight - getPageOffset(currentPage)) / 2;
        offsetY = Math.max(0, (viewHeight - pageHeight) / 2) + topPadding;
    }

    /**
     * Copies the offset scroller's position into offsetX/offsetY. While zooming the raw values are
     * kept so the focus can move freely. Otherwise they are clamped between getMinScrollX/Y and
     * getMaxScrollX2/Y2.
     */
    private void updateScrollPosition2() {
        if (zooming) {
            // Don't bound the scroll position when zooming.
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
        } else {
            offsetX = GeometryUtils.clamp(scroller.getCurrX(), getMinScrollX(), getMaxScrollX2());
            offsetY = GeometryUtils.clamp(scroller.getCurrY(), getMinScrollY(), getMaxScrollY2());
        }
    }

    /**
     * True for currentPage and its pair. These are the pages this class sizes and positions with
     * zoom2 and offsetX/offsetY instead of zoom and centring.
     */
    private boolean isCurrentOrPair(final int pageIndex) {
        return pageIndex == currentPage || pageIndex == getPageOrientation(currentPage);
    }

    /**
     * True only when the document scroll position equals the slot origin exactly on both axes; a
     * one-pixel difference counts as not there.
     */
    private boolean isPageScrolledTo(final int pageIndex) {
        final int scrollToX = getPageIndexAt(pageIndex) - documentView.getScrollX();
        final int scrollToY = getPageSpacing(pageIndex) - documentView.getScrollY();
        return scrollToX == 0 && scrollToY == 0;
    }

    /**
     * Runs at touch start. It cancels any overScroller movement and sets layoutPending, so
     * setScrollingEnabled waits for the settle call. It also records the scroll position, which
     * the subclass later uses to find the spread a fling started from.
     */
    @Override
    public boolean isTouching() {
        scaling = false;
        layoutPending = true;
        overScroller.forceFinished(true);
        savedScrollX = documentView.getScrollX();
        savedScrollY = documentView.getScrollY();
        return true;
    }

    @Override
    public void onLayoutFinished() {
        super.onLayoutFinished();
        // Update page offsets when updating layout.
        updatePageOffsets();
    }

    /**
     * Upper bound for offsetX: the free space beside a spread narrower than the view (zoomed width
     * plus the gap for pairs), else 0. Together with getMinScrollX it brackets offsetX. Example:
     * view 1000, spread 1200 gives max 0 and min -200, so the spread can slide 200 px left.
     */
    public int getMaxScrollX2() {
        return (int) Math.max(viewWidth - getSpreadWidth(currentPage) * zoom2 - (isSinglePage(currentPage) ? 0 : pageSpacing2), 0);
    }

    /**
     * Vertical counterpart of getMaxScrollX2, without a gap term because the pages of a pair sit
     * side by side.
     */
    public int getMaxScrollY2() {
        return (int) Math.max(viewHeight - getSpreadHeight(currentPage) * zoom2, 0);
    }

    public int getMinScrollX() {
        return (int) Math.min(viewWidth - getSpreadWidth(currentPage) * zoom2 - (isSinglePage(currentPage) ? 0 : pageSpacing2), 0);
    }

    public int getMinScrollY() {
        return (int) Math.min(viewHeight - getSpreadHeight(currentPage) * zoom2, 0);
    }

    /**
     * Finds the spread under the current scroll position and checks that the view rests exactly on
     * that spread's left-page slot. It is false while a move between spreads is under way.
     */
    public boolean isCenteredOnPage() {
        int currentScrollX = documentView.getScrollX();
        int currentScrollY = documentView.getScrollY();
        final int currentPageIndex = getPageScrollX(currentScrollX, currentScrollY);
        return isPageScrolledTo(getBoundLeftPageIndex(config.getLayoutIndex(currentPageIndex)));
    }

    /**
     * Fills the array returned by createPageOffsets. Page 0, and page 1 too when the first page is
     * on the right, start at 0. Each later page sits one step plus pageSpacing2 below the page two
     * places back, so both pages of a pair share a value. Example with step 1000 and gap 20: 0,
     * 1020, 1020, 2040, 2040, or with firstPageOnRight 0, 0, 1020, 1020.
     */
    public void updatePageOffsets() {
        final int pageCount = document.getPageCount();
        final int[] newPageOffsets = createPageOffsets(pageCount);
        final int pageSpacing = getPageOffsetStep();
        if (pageCount > 0) {
            newPageOffsets[0] = 0;
            if (pageCount > 1) {
                int i = 1;
                if (firstPageOnRight) {
                    newPageOffsets[1] = 0;
                    i = 2;
                }
                for (; i < pageCount; ++i) {
                    newPageOffsets[i] = newPageOffsets[Math.max(i - 2, 0)] + pageSpacing + pageSpacing2;
                }
            }
        }

        // Set offsets to update scrolling offsets (and prevent get*Scroll* methods from returning wrong value when
        // current page hasn't changed).
        setCurrentPageIndex(currentPage);
    }

    /**
     * Zoomed page height: page height times zoom2 for the current pair, times zoom otherwise.
     */
    @Override
    public int getPageOffset(final int pageIndex) {
        return (int) (pageSizes.get(pageIndex).height * (isCurrentOrPair(pageIndex) ? zoom2 : zoom));
    }

    /**
     * Returns the page's left x in document coordinates: the slot x from getPageIndexAt plus a
     * translation. The current pair follows offsetX. Other left pages are centred as a whole
     * spread (width at zoom plus gap), and other single pages are centred on their own. A right
     * page follows its left partner plus the gap.
     */
    @Override
    public int getPageTop(int pageIndex) {
        final int translation;
        final int layoutIndex = config.getLayoutIndex(pageIndex);
        final boolean isCurrentOrPair = isCurrentOrPair(pageIndex);
        switch (getPageSide(layoutIndex)) {
            case LEFT:
                translation = isCurrentOrPair ? offsetX : (int) Math.max((viewWidth - getSpreadWidth(pageIndex) * zoom - pageSpacing2) / 2.0f, 0);
                break;
            case RIGHT:
                final int leftPageIndex = config.getPageIndexForPosition(layoutIndex - 1);
                // Recursing for the left page and subtracting its slot x gives the left page's
                // right edge relative to the slot, not only its width.
                final int leftPageWidth = getPageTop(leftPageIndex) - getPageIndexAt(layoutIndex - 1) + getPageWidth2(leftPageIndex);
                translation = leftPageWidth + pageSpacing2;
                break;
            default:
                translation = isCurrentOrPair ? offsetX : Math.max((viewWidth - getPageWidth2(pageIndex)) / 2, 0);
        }
        return getPageIndexAt(layoutIndex) + translation;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Handles a tap at view position (minX, minY), and only while the view rests exactly on a
     * spread. At base zoom the current page and its pair are tried first; a text block hit there
     * zooms to that block. Otherwise a zoomed spread animates back to zoom, and an unzoomed one
     * zooms to 2.5 times around the tap. It returns true whenever the view was centred.
     */
    @Override
    public boolean isPageRangeVisible(int minX, int minY) {
        if (!isCenteredOnPage()) {
            return false;
        }
        // Clears the flag set by isTouching so later calls to setScrollingEnabled are no longer
        // held back.
        layoutPending = false;

        final int pairIndex = getPageOrientation(currentPage);

        if (zoom2 == zoom) {
            // Try to handle single tap by forwarding it to PageViews, so that they can perform link detection
            // and annotation selection.
            // Check PageView for the given position.
            if (handleTapOnPage(currentPage, minX, minY)) {
                return true;
            }
            if (pairIndex != -1) {
                // Check companion PageView for the given position.
                if (handleTapOnPage(pairIndex, minX, minY)) {
                    return true;
                }
            }
        }

        // If we don't hit any page view, let's do the default action.
        if (zoom2 != zoom) {
            // Zoomed in: animate back to the base zoom.
            final float spreadWidth = getSpreadWidth(currentPage) + (!isSinglePage(currentPage) ? pageSpacing2 : 0);
            final float spreadHeight = getSpreadHeight(currentPage);
            final float centeredX = (viewWidth - spreadWidth) / 2.0f;
            final float centeredY = (viewHeight - spreadHeight) / 2.0f;
            final int inTranslationX = ZoomAnimator.computeFocusOffset(
                    (int) centeredX,
                    (int) (centeredX + spreadWidth),
                    offsetX, (int) (spreadWidth * zoom2 + offsetX)
            );
            final int inTranslationY = ZoomAnimator.computeFocusOffset(
                    (int) centeredY,
                    (int) (centeredY + spreadHeight),
                    offsetY, (int) (zoom2 * spreadHeight + offsetY)
            );
            // For a spread taller than the view, the tap's y is used as the vertical focus.
            zoomAnimator.startZoomAnimation(inTranslationX, (spreadHeight > viewHeight ? (float) minY : inTranslationY), zoom2, zoom, 150);
        } else {
            // If the pages are fully zoomed out, zoom in by 2.5 around the tapped position.
            float zoomLevel = 2.5f * zoom2;
            // Save current page offset for zoom and scroll computations.
            final int currentPageOffsetX = offsetX;
            final int currentPageOffseY = offsetY;
            // Animation offsets for x/y axis.
            int translateX;
            int translateY;
            // Tap position is used to detect where to move the view for horizontal scrolling. So, it needs to have half of
            // the zoomed page width to detect where to scroll for smaller pages positioned to the center of the view.
            int multiplier = (int) (currentPageOffsetX * (zoomLevel / (zoomLevel - 1.0f)));
            if (multiplier >= viewWidth - multiplier) {
                translateX = viewWidth / 2;
            } else {
                translateX = GeometryUtils.clamp(minX, multiplier, viewWidth - multiplier);
            }
            multiplier = (int) (currentPageOffseY * (zoomLevel / (zoomLevel - 1.0f)));
            if (multiplier >= viewHeight - multiplier) {
                translateY = viewHeight / 2;
            } else {
                translateY = GeometryUtils.clamp(minY, multiplier, viewHeight - multiplier);
            }

            zoomAnimator.startZoomAnimation(translateX, translateY, zoom2, zoomLevel, 150);
        }
        return true;
    }

    @Override
    public Size getPageSize(int pageIndex) {
        return pageSizes.get(pageIndex);
    }

    /**
     * Flings the spread offsets rather than the document scroll position; isDragging applies each
     * frame.
     */
    public void startFling(final int velocityX, final int velocityY) {
        ViewStateManager.flingScroller(scroller, offsetX, offsetY, velocityX, velocityY);
    }

    @Override
    public float getPageScale(int pageIndex) {
        return isCurrentOrPair(pageIndex) ? zoom2 : zoom;
    }

    /**
     * Animates only when the target is at most four pages away; longer jumps happen instantly.
     */
    @Override
    public void setCurrentPage(int page) {
        setPage(page, Math.abs(page - currentPage) <= 4);
    }

    /**
     * Page width at the page's effective zoom, zoom2 for the current pair and zoom for the rest.
     */
    public int getPageWidth2(int pageIndex) {
        return (int) (pageSizes.get(pageIndex).width * (isCurrentOrPair(pageIndex) ? zoom2 : zoom));
    }

    /**
     * Makes pageIndex current. Moving within the current pair keeps zoom2 and the offsets. Moving
     * to another spread resets zoom2 and takes the offsets from the new spread's resting
     * placement. The old current page and its pair are then measured and laid out again at base
     * zoom.
     */
    public void setCurrentPageIndex(final int pageIndex) {
        final boolean currentPageChanged = !isCurrentOrPair(pageIndex);
        if (currentPageChanged) {
            // Reset current zoom.
            zoom2 = zoom;
            // Update internal offsets for zooming/positioning.
            final int leftPageIndex = getBoundLeftPageIndex(config.getLayoutIndex(pageIndex));
            final int leftPageDocIndex = config.getPageIndexForPosition(leftPageIndex);
            final int dominantPageDocIndex = getDominantPage(pageIndex);
            // Both offsets are read while currentPage still names the old page. getPageTop and
            // getPageWidth therefore return the new spread's centred base-zoom position, taken
            // relative to its slot.
            offsetX = getPageTop(leftPageDocIndex) - getPageIndexAt(leftPageIndex);
            offsetY = getPageWidth(dominantPageDocIndex) - getPageSpacing(dominantPageDocIndex);
        }
        final int oldCurrentPage = currentPage;
        currentPage = pageIndex;
        if (currentPageChanged) {
            // Get previous page and layout it.
            final PageView previousPageView = documentView.getPageView(oldCurrentPage);
            if (previousPageView != null) {
                flingPage(previousPageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageState(previousPageView);
            }
            // Get previous pair page and layout it.
            final PageView oldPairPageView = documentView.getPageView(getPageOrientation(oldCurrentPage));
            if (oldPairPageView != null) {
                flingPage(oldPairPageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
                setPageState(oldPairPageView);
            }
        }
    }

    /**
     * Returns the zooming flag. canScrollBy sets it, setContinuous may keep it set, and
     * setZoomLevel clears it.
     */
    @Override
    public boolean isFlingFinished() {
        return zooming;
    }

    /**
     * Chooses which page of a zoomed pair is current after scrolling: the left page when it still
     * covers the view's horizontal centre, else its pair. Single pages, and spreads within 0.01 of
     * minimum zoom, keep the left page. Example: view 1000, left page 800, offsetX -400: 800 > 900
     * fails, so the pair page is chosen.
     */
    private int findSnapPage() {
        int snapPage = getLeftPageIndex(currentPage);
        final int pairPage = getPageOrientation(snapPage);
        if (pairPage != -1 && zoom2 > getMinimumZoom() + 0.01f) {
            if (offsetX > 0) {
                if (getPageWidth2(snapPage) + offsetX > viewWidth / 2) {
                    return snapPage;
                } else {
                    snapPage = pairPage;
                }
            } else if (getPageWidth2(snapPage) > -offsetX + viewWidth / 2) {
                return snapPage;
            } else {
                snapPage = pairPage;
            }
        }
        return snapPage;
    }

    /**
     * Halts the offset scroller at its current position.
     */
    public void stopScroller() {
        scroller.forceFinished(true);
    }

    /**
     * Returns the page's top y in document coordinates. It adds the slot top from getPageSpacing,
     * then offsetY for the current pair (or vertical centring for other spreads). Last it adds
     * half the spread-to-page height difference; for example a 1000 px spread and an 800 px page
     * add 100.
     */
    @Override
    public int getPageWidth(int pageIndex) {
        final int layoutIndex = config.getLayoutIndex(pageIndex);
        final boolean isCurrentOrPair = isCurrentOrPair(pageIndex);
        final int spreadHeight = (int) (getSpreadHeight(pageIndex) * (isCurrentOrPair ? zoom2 : zoom));
        final int pageHeight = getPageOffset(pageIndex);
        final int pageOffset = (spreadHeight - pageHeight) / 2;
        final int offsetY = isCurrentOrPair ? this.offsetY : (Math.max(0, (viewHeight - spreadHeight) / 2));
        return getPageSpacing(layoutIndex) + pageOffset + offsetY;
    }

    /**
     * Handles a drag delta. The delta shifts the spread offsets instantly, on axes where the
     * spread exceeds the view, in two cases: the view rests on a spread and may not pass its edge,
     * or the offsets are off their resting target. Otherwise the document view scrolls toward
     * neighbouring spreads.
     */
    @Override
    public boolean isPageOnScreen(int velocityX, int velocityY) {
        if (!canScrollPastEdge(velocityX, velocityY) && isCenteredOnPage() || !clampScroll(false)) {
            int topBottomScrollAmount = (int) (getSpreadHeight(currentPage) * zoom2) < viewHeight ? 0 : velocityY;
            int leftRightScrollAmount = getScaledWidth() < viewWidth ? 0 : velocityX;
            scroller.startScroll(offsetX, offsetY, -leftRightScrollAmount, -topBottomScrollAmount, 0);
        } else {
            overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), velocityX, velocityY, 0);
        }
        documentView.postInvalidateOnAnimation();
        return true;
    }

    /**
     * Measures the page view at its zoomed width and height, using the given spec modes.
     */
    @Override
    public void flingPage(PageView pageView, int widthMode, int heightMode) {
        final int pageIndex = pageView.getState().getPageIndex();

        final int pageWidth = getPageWidth2(pageIndex);
        final int pageOffset = getPageOffset(pageIndex);

        pageView.measure(
                View.MeasureSpec.makeMeasureSpec(pageWidth, widthMode),
                View.MeasureSpec.makeMeasureSpec(pageOffset, heightMode));
    }

    /**
     * Lays the page view out with getPageTop as left, getPageWidth as top, and its zoomed size. It
     * must be called again whenever the offsets or zoom2 change.
     */
    @Override
    public void setPageState(PageView pageView) {
        final int pageIndex = pageView.getState().getPageIndex();

        final int pageWidth = getPageWidth2(pageIndex);
        final int pageOffset = getPageTop(pageIndex);
        final int pageTop = getPageWidth(pageIndex);
        final int pageHeight = getPageOffset(pageIndex);

        pageView.layout(pageOffset, pageTop, pageOffset + pageWidth, pageTop + pageHeight);
    }

    /**
     * Maps the focus with the page matrix and builds a rect of view size divided by the ratio of
     * target zoom to zoom2 around it. Example: a 1000 by 1600 view going from zoom 1 to 2 gives a
     * 500 by 800 rect. That rect is then animated into view, clamped to content.
     */
    @Override
    public void animateScrollTo(int focusX, int focusY, int pageIndex, float zoom2, long duration) {
        // Map focus position to page position at zoom 1.
        final PointF focusPosition = new PointF(focusX, focusY);
        MatrixPointUtils.mapPointInPlace(focusPosition, getPageMatrix(pageIndex, null));
        // Compute scroll position for double zoom.
        RectF scrollRect = new RectF(focusPosition.x, focusPosition.y, focusPosition.x, focusPosition.y);
        float zoomFactor = zoom2 / this.zoom2;
        float scaleX = viewWidth / zoomFactor;
        float scaleY = viewHeight / zoomFactor;
        scrollRect.inset(-scaleX / 2.0f, -scaleY / 2.0f);
        // Scroll and end at a higher zoom level.
        scrollToRectSmooth(scrollRect, pageIndex, duration);
    }

    /**
     * Makes the page current. It then scrolls from the overScroller's last position to the
     * left-page slot of the spread, clamped to [0, getScrollX()] and [0, getScrollY()], over 150
     * ms or instantly. If the view is already there, only the spread offsets are re-centred.
     */
    @Override
    public void setPage(int pageIndex, boolean smooth) {
        setCurrentPageIndex(pageIndex);
        final int leftPageIndex = getBoundLeftPageIndex(config.getLayoutIndex(pageIndex));
        // Check if we are already there.
        if (!isPageScrolledTo(leftPageIndex)) {
            // Get current position.
            final int startX = overScroller.getCurrX();
            final int startY = overScroller.getCurrY();
            // Get scroll position in x and y direction.
            final int scrollX = GeometryUtils.clamp(getPageIndexAt(leftPageIndex), 0, getScrollX());
            final int scrollY = GeometryUtils.clamp(getPageSpacing(leftPageIndex), 0, getScrollY());
            final int duration = smooth ? 150 : 0;
            // Start scroll animation.
            overScroller.startScroll(startX, startY, scrollX - startX, scrollY - startY, duration);
            documentView.postInvalidateOnAnimation();
        } else {
            clampScroll(true);
        }
    }

    /**
     * Settles after movement. It first advances one frame through isDragging, and returns if that
     * frame is still animating while offsets are in place, during a zoom, or while a touch is
     * unresolved. Otherwise it snaps the view to the spread at the view centre and re-centres the
     * offsets.
     */
    @Override
    public void setScrollingEnabled(boolean immediate) {
        final boolean touching = isDragging();
        final boolean scrolled = clampScroll(false);
        if (touching && scrolled || zooming) {
            return;
        }
        if (layoutPending) {
            // We are waiting for a scheduleScrollSettle() call.
            return;
        }
        final int centerPageSnapX = getBoundLeftPageIndex(getPageScrollOffset(documentView.getScrollX(), documentView.getScrollY()));
        scrollToPageOffset(centerPageSnapX, false);
        clampScrollPosition(true, immediate);
    }

    /**
     * Maps the page rect through the page matrix, then animates it into view clamped to content.
     */
    private void scrollPageRectIntoView(RectF rect, int pageIndex, long duration) {
        RectF entirePageRect = new RectF();
        MatrixPointUtils.mapRectTo(rect, entirePageRect, getPageMatrix(pageIndex, null));
        scrollToRectSmooth(entirePageRect, pageIndex, duration);
    }

    /**
     * Runs after the setPage in restoreViewState. If the saved zoom differs from the base zoom, it
     * maps the centre of the saved visible rect through the page matrix and builds a rect of view
     * size divided by the saved zoom around it. It fits that rect to the spread with toPageRect
     * and moves there with duration 0.
     */
    private void applyPendingScroll(final ViewStateManager.ViewState viewState) {
        if (viewState.zoom != zoom) {
            // Scroll to the saved visible area at the saved zoom.
            final PointF rectCenter = GraphicsUtils.getRectCenter(viewState.visibleRect);
            MatrixPointUtils.mapPointInPlace(rectCenter, getPageMatrix(viewState.pageIndex, null));
            final RectF setPageRectF = toPageRect(new RectF(rectCenter.x - ((int) (viewWidth / viewState.zoom)) / 2,
                    rectCenter.y - ((int) (viewHeight / viewState.zoom)) / 2,
                    rectCenter.x + ((int) (viewWidth / viewState.zoom)) / 2,
                    rectCenter.y + ((int) (viewHeight / viewState.zoom)) / 2));
            scrollRectIntoView(setPageRectF, 0);
        }
        // Notifies only if this state is still the pending one, so a newer restore is not reported
        // for an older state.
        if (this.viewState == viewState) {
            this.viewState = null;
            documentView.onViewStateRestored(viewState);
        }
    }

    /**
     * Starts a scale gesture. It stores the focus unmapped through the current page transformation
     * so canZoomTo can measure drift in page coordinates, and returns true.
     */
    @Override
    public boolean canScrollBy(float scaleFactor, float focusX, float focusY) {
        scaling = true;
        zooming = true;

        scaleStartFocus.set(focusX, focusY);
        documentView.getPageTransformation(currentPage, scaleMatrix);
        MatrixPointUtils.unmapPoint(scaleStartFocus, scaleMatrix);
        return zooming;
    }

    /**
     * At gesture end, zooming stays set only while the zoom animator runs. pendingScrollUpdate
     * makes isDragging pick the snap page again once scrolling settles.
     */
    @Override
    public void setContinuous(boolean enabled) {
        if (enabled) {
            // Update the flags and schedule settling of the scroll position.
            zooming = !zoomAnimator.isFinished();
            layoutPending = false;
            pendingScrollUpdate = true;
            scheduleScrollSettle();
        }
    }

    @Override
    public void scrollToRectSmooth(RectF rect, int pageIndex, long duration) {
        animateRectIntoView(rect, pageIndex, duration, true);
    }

    /**
     * Zooms so the rect, in page-local pixels, fills the view width: factor = zoom2 * viewWidth /
     * rect width. Example: a 250 px block in a 1000 px view at zoom 1 gives 4. The rect is shifted
     * by the page's translation in its slot, less the gap for right pages. For right pages the
     * focus also moves right by the gap divided by the factor.
     */
    public void zoomToRectAt(RectF rect, int pageIndex, long duration) {
        final int layoutPageIndex = config.getLayoutIndex(pageIndex);
        final boolean isRightPage = getPageSide(layoutPageIndex) == PageSide.RIGHT;
        final int translationX = getPageTop(pageIndex) - getPageIndexAt(layoutPageIndex) - (isRightPage ? pageSpacing2 : 0);
        final int translationY = getPageWidth(pageIndex) - getPageSpacing(layoutPageIndex);
        final int fx = ZoomAnimator.computeFocusOffset((int) rect.left + translationX, (int) rect.right + translationX, 0, viewWidth);
        final int fy = ZoomAnimator.computeFocusOffset((int) rect.top + translationY, (int) rect.bottom + translationY, 0, viewHeight);
        final float factor = zoom2 * viewWidth / rect.width();
        final float fxOffset = isRightPage ? pageSpacing2 / (factor) : 0;
        zoomAnimator.startZoomAnimation(fx + fxOffset, fy, zoom2, factor, duration);
    }

    /**
     * Stores the state, jumps to its page without animation, and queues the zoom and position part
     * as a pending runnable.
     */
    @Override
    public void restoreViewState(final ViewStateManager.ViewState viewState) {
        this.viewState = viewState;
        setPage(viewState.pageIndex, false);

        addPendingRunnable(() -> applyPendingScroll(viewState));
    }

    /**
     * Advances one animation frame and returns true while more frames are needed. If overScroller
     * runs, the view scrolls to its clamped position and the visible page is updated. Otherwise a
     * spread the view rests on, other than the current pair, becomes current. While the offset
     * scroller runs and the view is centred or zooming, the offsets advance and both current pages
     * are laid out again.
     */
    @Override
    public boolean isDragging() {
        if ((!zooming || pendingScrollUpdate) && layoutPending) {
            pendingScrollUpdate = false;
            // Assigned directly, so zoom2 and the offsets are kept; only the choice within the
            // current pair changes.
            currentPage = findSnapPage();
        }
        if (overScroller.computeScrollOffset()) {
            // Clamped to the scroll limits given by getScrollX and getScrollY.
            final int startX = GeometryUtils.clamp(overScroller.getCurrX(), 0, getScrollX());
            final int startY = GeometryUtils.clamp(overScroller.getCurrY(), 0, getScrollY());

            documentView.scrollTo(startX, startY);
            documentView.setVisiblePage(getPageScrollX(startX, startY));
            return true;
        } else {
            final int pageIndex = getPageScrollX(documentView.getScrollX(), documentView.getScrollY());
            final int snapPageIndex = getBoundLeftPageIndex(config.getLayoutIndex(pageIndex));
            final int snapPairIndex = getPageOrientation(pageIndex);

            final boolean isCurrentPageFling = currentPage == pageIndex;
            final boolean isCurrentPairFling = currentPage == snapPairIndex && snapPairIndex != -1;
            final boolean centered = isPageScrolledTo(snapPageIndex);

            if (centered && !isCurrentPageFling && !isCurrentPairFling) {
                setCurrentPageIndex(pageIndex);
                documentView.refreshPageViews();
                documentView.postInvalidateOnAnimation();
                return false;
            }
            documentView.refreshPageViews();

            if (scroller.computeScrollOffset() && (centered || zooming)) {
                updateScrollPosition2();
                PageView pageView = documentView.getPageView(currentPage);
                if (pageView != null) {
                    setPageState(pageView);
                }
                pageView = documentView.getPageView(getPageOrientation(currentPage));
                if (pageView != null) {
                    setPageState(pageView);
                }
                return true;
            } else if (!zooming && pendingScrollUpdate) {
                pendingScrollUpdate = false;
                currentPage = findSnapPage();
            }
        }
        return false;
    }

    /**
     * Adds the page's translation within its slot to move the rect from page-relative to slot
     * coordinates, optionally limits it to content, and fits it into the full view rect at zoom2.
     * The caller's rect is changed in place.
     */
    private void animateRectIntoView(RectF rect, int pageIndex, long duration, boolean clamp) {
        // Get target page width.
        final int layoutPageIndex = config.getLayoutIndex(pageIndex);
        final RectF displayRect = new RectF(0, 0, viewWidth, viewHeight);
        final int translationX = getPageTop(pageIndex) - getPageIndexAt(layoutPageIndex);
        final int translationY = getPageWidth(pageIndex) - getPageSpacing(layoutPageIndex);
        rect.left += translationX;
        rect.right += translationX;
        rect.top += translationY;
        rect.bottom += translationY;
        // Limit the target rect to the bounds of the page.
        if (clamp) {
            limitRectToContent(rect, pageIndex);
        }
        // Smoothly scroll to target position.
        zoomAnimator.animateToRect(displayRect, rect, zoom2, duration);
    }

    /**
     * Animated correction of the offsets. It returns true only when the offsets already sit at
     * their resting target and zoom2 is not below base.
     */
    public boolean clampScroll(boolean post) {
        return clampScrollPosition(post, true);
    }

    /**
     * Turns the tap into page-local pixels by adding the scroll position and subtracting the
     * page's left and top. A text block hit there is zoomed to over 150 ms. It returns false when
     * the page view is absent or no block is found.
     */
    private boolean handleTapOnPage(int pageIndex, int tapX, int tapY) {
        final PageView pageView = documentView.getPageView(pageIndex);
        if (pageView == null) {
            return false;
        }
        final int tapPageOffsetX = documentView.getScrollX() + tapX - getPageTop(pageIndex);
        final int tapPageOffsetY = documentView.getScrollY() + tapY - getPageWidth(pageIndex);
        final RectF textBlockRect = pageView.getTextBlockAt(tapPageOffsetX, tapPageOffsetY);
        if (textBlockRect != null) {
            zoomToRectAt(textBlockRect, pageIndex, 150);
            return true;
        }
        return false;
    }

    /**
     * Scrolls the document view to rest exactly at the slot of pageIndex, without clamping.
     */
    private void scrollToPageOffset(final int pageIndex, boolean smooth) {
        // Check if we are already there.
        if (isPageScrolledTo(pageIndex)) {
            return;
        }
        // Get scroll position in x and y direction.
        final int scrollToX = getPageIndexAt(pageIndex) - documentView.getScrollX();
        final int scrollToY = getPageSpacing(pageIndex) - documentView.getScrollY();
        final int duration = smooth ? 150 : 0;
        overScroller.startScroll(documentView.getScrollX(), documentView.getScrollY(), scrollToX, scrollToY, duration);
        documentView.postInvalidateOnAnimation();
    }

    /**
     * Applies one scale step, with the new zoom zoom2 * zoomFactor clamped using maximumZoom and
     * zoom as bounds. The focus is unmapped again, and its drift from the start focus, scaled back
     * to pixels, becomes an instant offset shift. Both current pages are measured and laid out
     * again.
     */
    @Override
    public boolean canZoomTo(float zoomFactor, float focusX, float focusY) {
        // Clamp target zoom.
        float currentZoom = GeometryUtils.clamp(zoomFactor * zoom2, maximumZoom, zoom);
        // An unchanged zoom, for example already at a bound, leaves the offsets and layout
        // untouched.
        if (currentZoom == zoom2) {
            return true;
        }

        zoom2 = currentZoom;

        // Keep the focus fixed at a new zoom level.
        scaleFocus.set(focusX, focusY);
        documentView.getPageTransformation(this.currentPage, scaleMatrix);
        MatrixPointUtils.unmapPoint(scaleFocus, scaleMatrix);

        final int dx = (int) MatrixPointUtils.mapScale((scaleFocus.x - scaleStartFocus.x), scaleMatrix);
        final int dy = (int) -MatrixPointUtils.mapScale((scaleFocus.y - scaleStartFocus.y), scaleMatrix);

        // Get current page and layout it.
        final PageView pageView = documentView.getPageView(currentPage);
        if (pageView != null) {
            flingPage(pageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            setPageState(pageView);
            documentView.postInvalidateOnAnimation();
        }

        // Get pair page and layout it.
        final PageView pairPageView = documentView.getPageView(getPageOrientation(currentPage));
        if (pairPageView != null) {
            flingPage(pairPageView, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
            setPageState(pairPageView);
            documentView.postInvalidateOnAnimation();
        }

        // Duration 0 makes the shift land on the next isDragging frame, which applies it because
        // zooming is set.
        scroller.startScroll(
                offsetX,
                offsetY,
                dx,
                dy, 0);

        return true;
    }

    /**
     * End of a zoom animation: clears zooming and schedules the settle pass that re-picks the snap
     * page.
     */
    @Override
    public void setZoomLevel(float zoom) {
        zooming = false;
        pendingScrollUpdate = true;
        scheduleScrollSettle();
    }

    @Override
    public void animateZoomTo(int focusX, int focusY, int pageIndex, float scaleFactor, long duration) {
        // The target is relative: scaleFactor multiplies the current zoom2.
        animateScrollTo(focusX, focusY, pageIndex, zoom2 * scaleFactor, duration);
    }

    @Override
    public void animateZoomToDuration(int focusX, int focusY, int pageIndex, float zoom2, long duration, long startDelay) {
        long finalDelay;
        if (!isCurrentOrPair(pageIndex)) {
            // We need to scroll to page, delay first animation.
            setPage(pageIndex, false);
            finalDelay = startDelay;
        } else {
            finalDelay = 0;
        }
        documentView.postDelayed(() -> animateScrollTo(focusX, focusY, pageIndex, zoom2, duration), finalDelay);
    }

    /**
     * After jumping to another spread it waits 500 ms before moving the rect into view; within the
     * current pair it posts with no delay.
     */
    @Override
    public void scrollToRect(RectF rect, int pageIndex, long duration) {
        final int otherPageIndex = getPageOrientation(currentPage);
        long delay = 0;
        // If we need to move to a different page, start scrolling towards that page first.
        if (currentPage != pageIndex && pageIndex != otherPageIndex) {
            setPage(pageIndex, false);
            // Wait for the page change before scrolling to the required position.
            delay = 500;
        }

        documentView.postDelayed(() -> scrollPageRectIntoView(rect, pageIndex, duration), delay);
    }

    @Override
    public void setPagePosition(int x, int y, int animationTime) {
        // Moves the offsets so that (x, y) lands at the view centre, for example x 300 in a 1000
        // px view shifts offsetX by 200.
        scroller.startScroll(offsetX, offsetY, viewWidth / 2 + -x, viewHeight / 2 + -y, animationTime);
        documentView.postInvalidateOnAnimation();
    }

    /**
     * Unlike scrollToRectSmooth, the rect is not limited to the content area.
     */
    @Override
    public void scrollRectIntoView(RectF rect, long duration) {
        animateRectIntoView(rect, currentPage, duration, false);
    }

    /**
     * Zooms only when pendingScroll is set, the page is outside the current pair, or the mapped
     * rect does not fit the page bounds in view. The target zoom is the page scale times the
     * smaller bounds-to-rect ratio, capped at the page scale, then clamped with the given bounds.
     * Example: bounds 1000 by 1400, rect 2000 by 1400 and scale 1 give 0.5.
     */
    @Override
    public void scrollToRectAnimated(RectF rect, int pageIndex, long duration, boolean pendingScroll) {
        // Check if we need to resize.
        final RectF rectCopy = new RectF(rect);
        MatrixPointUtils.mapRectInPlace(rectCopy, getPageMatrix(pageIndex, null));
        final RectF contentRect = getPageBoundsInView(pageIndex);

        if (pendingScroll || !isCurrentOrPair(pageIndex) || !contentRect.contains(rectCopy)) {
            float rectWidthRatio = contentRect.width() / rectCopy.width();
            float rectHeightRatio = contentRect.height() / rectCopy.height();

            float pageScale = getPageScale(pageIndex);
            float targetZoom = GeometryUtils.clamp(
                    Math.min(pageScale, Math.min(rectWidthRatio * pageScale, rectHeightRatio * pageScale)),
                    Math.max(getMaximumZoom(), getMinimumZoom()),
                    getZoom());

            animateZoomToDuration((int) rect.centerX(), (int) rect.centerY(), pageIndex, targetZoom, duration, 100);
        }
    }

    /**
     * Moves a rect to fit the current spread at zoom2, axis by axis. Where the rect is larger than
     * the spread, the spread is centred, for example rect height 2000 and spread 1600 give top
     * -200. Otherwise the rect is moved the least distance needed to lie within [0, spread size].
     */
    @Override
    public RectF toPageRect(RectF rectF) {
        final RectF newRect = new RectF(rectF);
        final int page = getCurrentPage();
        final int pageHeight = (int) (getSpreadHeight(page) * zoom2);
        final int pageWidth = (int) (getSpreadWidth(page) * zoom2);

        final float translationY =
                pageHeight < rectF.height()
                        ? -(newRect.top + (int) (rectF.height() - pageHeight) / 2)
                        : -Math.min(newRect.top, Math.max(rectF.bottom - pageHeight, 0));

        final float translationX =
                pageWidth < rectF.width()
                        ? -(newRect.left + (int) (rectF.width() - pageWidth) / 2)
                        : -Math.min(newRect.left, Math.max(rectF.right - pageWidth, 0));

        newRect.top += translationY;
        newRect.bottom += translationY;
        newRect.left += translationX;
        newRect.right += translationX;
        return newRect;
    }

    /**
     * Limits the passed-in rect to the area covered by the zoomed pages or the view,
     * whichever is larger.
     *
     * @param rect      The rect to limit.
     * @param pageIndex Index of the page.
     */
    private void limitRectToContent(RectF rect, int pageIndex) {
        // The lower bounds go negative only when the spread is shifted left or up, for example
        // offsetX -300 allows left -300.
        final int left = Math.min(offsetX, 0);
        final int top = Math.min(offsetY, 0);
        final int right = (int) Math.max(getSpreadWidth(pageIndex) * zoom2, viewWidth);
        final int bottom = (int) Math.max(getSpreadHeight(pageIndex) * zoom2, viewHeight);
        final RectF allowedBounds = new RectF(left, top, right, bottom);
        GraphicsUtils.clampRectInside(rect, allowedBounds);
    }

    /**
     * Computes where the offsets should rest. An axis where the zoomed spread (plus the gap for
     * pairs) exceeds the view keeps its offset; a smaller axis is centred, for example view 1000
     * and spread 600 give targetX 200. Below base zoom it returns false and may animate back to
     * base zoom. It returns true only when the offsets already match, otherwise it may scroll them
     * there over 150 ms or instantly.
     */
    private boolean clampScrollPosition(boolean animate, boolean checkNonAnimatingScrolls) {
        // Check if current position is valid, i.e. if there is no overscrolling.
        final int startX = offsetX;
        final int startY = offsetY;
        // Get scroll correction values.
        final int pageSpacing = isSinglePage(currentPage) ? 0 : pageSpacing2;
        final int spreadWidth = (int) (getSpreadWidth(currentPage) * zoom2) + pageSpacing;
        final int spreadHeight = (int) (getSpreadHeight(currentPage) * zoom2);
        final int targetX = (spreadWidth > viewWidth) ? startX : (viewWidth - spreadWidth) / 2;
        final int targetY = (spreadHeight > viewHeight) ? startY : (viewHeight - spreadHeight) / 2;
        // Check case of page being smaller than zoom.
        if (zoom2 < zoom) {
            if (animate) {
                // Zoom back to the base zoom.
                zoomAnimator.startZoomAnimation(viewWidth / 2.0f, viewHeight / 2.0f, zoom2, zoom, 150);
            }
            return false;
        }
        if (startX == targetX && startY == targetY) {
            return true;
        } else if (animate) {
            // Scroll to correct position.
            scroller.startScroll(startX, startY, targetX - startX, targetY - startY, checkNonAnimatingScrolls ? 150 : 0);
            documentView.postInvalidateOnAnimation();
        }
        return false;
    }

    @Override
    public void onScrollOffsetChanged(int x, int y) {
        // Applies half of each delta. Integer division truncates toward zero, so 5 adds 2 and -5
        // adds -2.
        offsetX += x / 2;
        offsetY += y / 2;
    }

    /**
     * Vertical distance between spread slots, before updatePageOffsets adds pageSpacing2.
     */
    public abstract int getPageOffsetStep();

    /**
     * @return the width of the current pages at the current zoom, including the spacing between paired pages.
     */
    public abstract int getScaledWidth();

    /**
     * Decides whether a drag in this direction may leave the current spread for a neighbour.
     */
    public abstract boolean canScrollPastEdge(int velocityX, int velocityY);

    /**
     * updatePageOffsets writes into the returned array, so the subclass must keep and read that
     * same array.
     */
    public abstract int[] createPageOffsets(int pageCount);
}
