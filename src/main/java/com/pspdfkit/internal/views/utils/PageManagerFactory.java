/*
 * Picks and builds the ViewStateManager that lays out pages, choosing by scroll mode, scroll
 * direction and the double-page flag. Continuous mode yields one of two managers by direction and
 * ignores the double-page flags. Any other mode yields one of four paginated managers. The
 * remaining helpers work only on page indices and decide whether a page in a two-page spread
 * stands alone or which side of the spread it sits on.
 */
package com.pspdfkit.internal.views.utils;

import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.internal.views.document.manager.double_page.paginated.PaginatedDoublePageLayout;
import com.pspdfkit.internal.views.document.manager.double_page.paginated.PaginatedDoublePageManager;
import com.pspdfkit.internal.views.document.manager.single_page.continuous.ContinuousSinglePageScroller;
import com.pspdfkit.internal.views.document.manager.single_page.continuous.HorizontalContinuousPageManager;
import com.pspdfkit.internal.views.document.manager.single_page.paginated.PaginatedSinglePageScroller;
import com.pspdfkit.internal.views.document.manager.single_page.paginated.VerticalPaginatedScroller;

/**
 * This class is in charge of creating the ViewStateManager implementation that corresponds
 * to the parameters.
 * * 2 managers for the continuous mode (one per scroll direction)
 * * 4 managers the 4 combinations of paginated (double vs single page and scroll direction)
 */
public class PageManagerFactory {

    /**
     * Constructs the appropriate ViewStateManager for the given scrolling direction, mode and parameters.
     *
     * @return The built manager.
     */
    public static ViewStateManager createPageManager(PageScrollDirection direction,
                                                     PageScrollMode mode,
                                                     PageFitMode fitMode,
                                                     DocumentView view,
                                                     int width, int height, float minimumZoomLevel,
                                                     float maximumZoomLevel, float desiredZoomLevel,
                                                     int spacing, boolean doublePage, boolean horizontalLayout,
                                                     boolean showFirstPageAsSinglePage, DocumentConfig documentConfig) {

        // Every manager gets only this boolean, so any fit mode other than FIT_TO_SCREEN builds
        // the same manager as every other non-fit mode.
        final boolean isAutoPageFitModeEnabled = (fitMode == PageFitMode.FIT_TO_SCREEN);

        ViewStateManager pageManager;
        // Only CONTINUOUS is tested here; every other scroll mode falls through to the paginated
        // branch.
        if (mode == PageScrollMode.CONTINUOUS) {
            if (direction == PageScrollDirection.HORIZONTAL) {
                pageManager = new HorizontalContinuousPageManager(view, width, height, minimumZoomLevel,
                    maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, documentConfig);
            } else {
                // Any direction other than HORIZONTAL, including vertical, gets this manager.
                pageManager = new ContinuousSinglePageScroller(view, width, height, minimumZoomLevel,
                    maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, documentConfig);
            }
        } else {
            if (direction == PageScrollDirection.HORIZONTAL) {
                if (doublePage) {
                    // The double-page managers receive the negation of horizontalLayout, plus the
                    // first-page-alone flag that the single-page managers never see.
                    pageManager = new PaginatedDoublePageLayout(view, width, height, minimumZoomLevel,
                        maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, !horizontalLayout, showFirstPageAsSinglePage,
                            documentConfig);
                } else {
                    pageManager = new PaginatedSinglePageScroller(view, width, height, minimumZoomLevel,
                        maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, documentConfig);
                }
            } else {
                if (doublePage) {
                    // Same arguments as the horizontal double-page case, including the negated
                    // horizontalLayout; only the manager class differs with direction.
                    pageManager = new PaginatedDoublePageManager(view, width, height, minimumZoomLevel,
                        maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, !horizontalLayout, showFirstPageAsSinglePage,
                            documentConfig);
                } else {
                    pageManager = new VerticalPaginatedScroller(view, width, height, minimumZoomLevel,
                        maximumZoomLevel, desiredZoomLevel, spacing, isAutoPageFitModeEnabled, documentConfig);
                }
            }
        }
        return pageManager;
    }

    /**
     * Checks if the page is the first/last page
     */
    public static boolean isEdgePage(int pageIndex, boolean isFirstPageAlone, int pageCount) {
        // Three cases give true. For example, index 0 with the first page alone, or the only page
        // of a one-page document. The last page also counts when its parity matches: with first
        // alone and 4 pages, index 3 is odd, so true; without first alone and 5 pages, index 4 is
        // even, so true. Without first alone and 4 pages, index 3 is odd, so false.
        return (pageIndex == 0 && isFirstPageAlone) // first page
                || (pageIndex == 0 && pageCount == 1) // one page
                || (pageIndex == pageCount - 1 && (pageIndex % 2 == (isFirstPageAlone ? 1 : 0))); // last page
    }

    /**
     * Ignores the page count and just asks isPageOnSide with the right-to-left flag off. Index 0
     * therefore always gives true here.
     */
    public static boolean isEdgePageDefault(int pageIndex, boolean isFirstPageAlone) {
        return isPageOnSide(pageIndex, isFirstPageAlone, false);
    }

    /**
     * Checks which side the page is on.
     */
    public static boolean isPageOnSide(int pageIndex, boolean isFirstPageAlone, boolean isRTL) {
        // Index 0 is always on this side. Other pages are here when their parity matches the
        // first-page flag: with the first page alone, 1 and 3 give true and 2 gives false; without
        // it, 2 gives true and 1 gives false.
        boolean isRightSide = (pageIndex % 2 == (isFirstPageAlone ? 1 : 0)) || pageIndex == 0;
        // Right-to-left flips every answer, index 0 included.
        return isRTL ? !isRightSide : isRightSide;
    }

}
