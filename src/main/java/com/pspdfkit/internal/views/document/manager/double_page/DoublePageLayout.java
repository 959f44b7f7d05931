/*
 * Lays out a document as two-page spreads. updateLayout scales each page to half the view width,
 * or the full width for a page shown alone, and with fitToBounds also to the view height. It then
 * widens one page of an uneven spread. Page sides come from index parity and firstPageOnRight,
 * with an unpaired first or last page shown alone; getPageSide also follows right-edge binding and
 * maps positions through the config. getPageOrientation turns a side into the partner index, which
 * the spread width, height and dominant-page queries build on.
 */
package com.pspdfkit.internal.views.document.manager.double_page;

import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.document.DocumentConfig;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.document.manager.ViewStateManager;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;

public abstract class DoublePageLayout extends ViewStateManager {
    /** Start of a page slot along x (paginated layouts only). */
    public abstract int getPageIndexAt(int pagePosition);

    /** Start of a page slot along y (paginated layouts only). */
    public abstract int getPageSpacing(final int pageIndex);


    /**
     * LEFT and RIGHT are the halves of a spread; CENTER_SINGLE is a page with no partner, sized to
     * the full view width in updateLayout.
     */
    public enum PageSide {
        LEFT,
        RIGHT,
        CENTER_SINGLE
    }

    protected final boolean firstPageOnRight;
    /**
     * Gap in pixels between the two pages of a spread: 8 dp converted with the display density, or
     * 0 when insertPageSpacing is false.
     */
    protected final int pageSpacing2;
    protected final boolean fitToBounds;

    public DoublePageLayout(DocumentView documentView, int viewWidth, int viewHeight, float maxZoom, float minZoom,
                            float initialZoom, int pageSpacing, boolean fitToBounds, boolean firstPageOnRight, boolean insertPageSpacing,
                            DocumentConfig config) {
        super(documentView, viewWidth, viewHeight, maxZoom, minZoom, initialZoom, pageSpacing, config);
        this.fitToBounds = fitToBounds;
        this.firstPageOnRight = firstPageOnRight;
        this.pageSpacing2 = insertPageSpacing ? (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 8, documentView.getContext().getResources().getDisplayMetrics()) : 0;

        // The layout depends on the fields set above.
        updateLayout();
    }

    /**
     * Returns the index of the other page in the same spread, or -1 for a page shown alone or for
     * index -1; e.g. with firstPageOnRight false, page 1 gives 2, page 2 gives 1 and page 0 gives
     * -1.
     */
    @Override
    public int getPageOrientation(int pageIndex) {
        if (pageIndex == -1) {
            return -1;
        } else if (getDefaultPageSide(pageIndex) == PageSide.LEFT) {
            return pageIndex + 1;
        } else if (getDefaultPageSide(pageIndex) == PageSide.RIGHT) {
            return pageIndex - 1;
        }
        return -1;
    }

    /**
     * Without right-edge binding this is the default side of the mapped index. With it, parity
     * comes from the position and the alone checks from the mapped index: an even count with
     * firstPageOnRight pairs every page, an even count without it leaves first and last alone, and
     * an odd count leaves the last alone with firstPageOnRight and the first without it.
     */
    public PageSide getPageSide(int pageIndex) {
        final int mappedIndex = config.getPageIndexForPosition(pageIndex);
        PageSide pageSide = PageSide.LEFT;
        final int pageCount = document.getPageCount();
        if (document.getPageBinding() == PageBinding.RIGHT_EDGE) {
            boolean isFirstPageCentered = false;
            boolean isLastPageCentered = false;
            // Even number of pages.
            if (pageCount % 2 == 0) {
                if (firstPageOnRight) {
                    pageSide = pageIndex % 2 == 0 ? PageSide.LEFT : PageSide.RIGHT;
                } else {
                    pageSide = pageIndex % 2 == 1 ? PageSide.LEFT : PageSide.RIGHT;
                    isFirstPageCentered = mappedIndex == 0;
                    isLastPageCentered = mappedIndex == documentView.getPageCount() - 1;
                }
                // Odd number of pages.
            } else {
                if (firstPageOnRight) {
                    pageSide = pageIndex % 2 == 1 ? PageSide.LEFT : PageSide.RIGHT;
                    isLastPageCentered = mappedIndex == documentView.getPageCount() - 1;
                } else {
                    pageSide = pageIndex % 2 == 0 ? PageSide.LEFT : PageSide.RIGHT;
                    isFirstPageCentered = mappedIndex == 0;
                }
            }

            // A centered first or last page is shown alone.
            if (isFirstPageCentered || isLastPageCentered) {
                pageSide = PageSide.CENTER_SINGLE;
            }
        } else {
            return getDefaultPageSide(mappedIndex);
        }

        return pageSide;
    }

    /**
     * @return The height of two pages aligned horizontally.
     */
    public int getSpreadHeight(int pageIndex) {
        final int leftIndex = getLeftPageIndex(pageIndex);
        final int rightIndex = getPageOrientation(leftIndex);

        float spreadHeight;
        // A page shown alone sets the height by itself; otherwise the taller of the pair does.
        if (rightIndex == -1) {
            spreadHeight = pageSizes.get(leftIndex).height;
        } else {
            spreadHeight = Math.max(pageSizes.get(leftIndex).height, pageSizes.get(rightIndex).height);
        }
        return (int) (spreadHeight);
    }

    /**
     * @return The width of two pages aligned horizontally.
     */
    public int getSpreadWidth(int pageIndex) {
        final int leftIndex = getLeftPageIndex(pageIndex);
        final int rightIndex = getPageOrientation(leftIndex);

        float spreadWidth;
        if (rightIndex == -1) {
            spreadWidth = pageSizes.get(leftIndex).width;
        } else {
            // Spacing is not included; getScaledWidth adds pageSpacing2 for paired spreads.
            spreadWidth = pageSizes.get(leftIndex).width + pageSizes.get(rightIndex).width;
        }
        return (int) (spreadWidth);
    }

    /**
     * Uses the binding-aware getPageSide, whereas getLeftPageIndex uses default parity; a RIGHT
     * page steps back one to its partner.
     */
    public int getBoundLeftPageIndex(int pageIndex) {
        if (getPageSide(pageIndex) == PageSide.RIGHT) {
            return pageIndex - 1;
        }
        return pageIndex;
    }

    public int getLeftPageIndex(int pageIndex) {
        if (getDefaultPageSide(pageIndex) == PageSide.RIGHT) {
            return pageIndex - 1;
        }
        return pageIndex;
    }

    /**
     * With firstPageOnRight even indices are LEFT, otherwise odd ones. Index 0 can never end up
     * RIGHT, which lets the second pass of updateLayout read i - 1.
     */
    public PageSide getDefaultPageSide(int pageIndex) {
        // Page drawn on the left.
        PageSide pageSide;
        if (pageIndex % 2 == (firstPageOnRight ? 0 : 1)) {
            pageSide = PageSide.LEFT;
        } else {
            pageSide = PageSide.RIGHT;
        }

        // A centered first or last page is shown alone.
        final boolean isFirstPageCentered = pageIndex == 0 && pageSide == PageSide.RIGHT;
        final boolean isLastPageCentered = pageIndex == documentView.getPageCount() - 1 && pageSide == PageSide.LEFT;
        if (isFirstPageCentered || isLastPageCentered) {
            pageSide = PageSide.CENTER_SINGLE;
        }

        return pageSide;
    }

    /**
     * Returns the right page when the left page's inherited offset is smaller, else the left page;
     * a page shown alone is its own answer.
     */
    public int getDominantPage(int pageIndex) {
        final int leftIndex = getLeftPageIndex(pageIndex);
        final int rightIndex = getPageOrientation(leftIndex);
        if (rightIndex != -1) {
            final int leftIndexOffset = getPageOffset(leftIndex);
            final int rightIndexOffset = getPageOffset(rightIndex);
            return (leftIndexOffset < rightIndexOffset ? rightIndex : leftIndex);
        } else {
            return leftIndex;
        }
    }

    public boolean isSinglePage(final int pageIndex) {
        return getPageOrientation(pageIndex) == -1;
    }

    @Override
    public void updateLayout() {
        final int pageCount = document.getPageCount();
        // Filled in document page order, so pageSizes.get(i) is page i's scaled size.
        pageSizes = new ArrayList<>(pageCount);

        for (int i = 0; i < pageCount; i++) {
            // getPageSide expects a layout position, so page i is mapped to its position first.
            final int pageIndex = config.getPositionForPageIndex(i);
            // Get the page size.
            final Size pageSize = document.getPageSize(i);

            float pageWidth = pageSize.width;
            float pageHeight = pageSize.height;

            // Single pages get centered.
            final int availableWidth = getPageSide(pageIndex) == PageSide.CENTER_SINGLE ?
                    viewWidth :
                    (viewWidth - pageSpacing2) / 2;

            // Scale to the available space.
            float scale;
            // Example: view 1000x600 with pageSpacing2 20 gives a paired page 490 of width; a
            // 600x800 page scales by min(0.817, 0.75) = 0.75 to 450x600, while width alone would
            // overflow the height.
            if (fitToBounds) {
                scale = Math.min(availableWidth / pageWidth, viewHeight / pageHeight);
            } else {
                scale = availableWidth / pageWidth;
            }
            pageWidth *= scale;
            pageHeight *= scale;

            pageSizes.add(new Size(pageWidth, pageHeight));
        }
        if (fitToBounds) {
            final int size = pageSizes.size();
            /*
             * Where a spread fits the view but its pages differ in height,
             * one of the two pages is widened so that the spread fills its half of the view.
             */
            for (int i = 0; i < size; i++) {
                if (getDefaultPageSide(i) == PageSide.RIGHT) {
                    final Size leftPageSize = pageSizes.get(i - 1);
                    final Size rightPageSize = pageSizes.get(i);
                    final boolean fitsScreen = (leftPageSize.width + rightPageSize.width + pageSpacing2) < viewWidth;
                    final boolean isTheSameHeight = leftPageSize.height == rightPageSize.height;

                    if (fitsScreen && !isTheSameHeight) {
                        final int largeHeightPageIndex;
                        final int smallHeightPageIndex;
                        // The index stored as largeHeightPageIndex ends up holding the shorter
                        // page of the pair; the other page's width sets the target.
                        if (leftPageSize.height > rightPageSize.height) {
                            largeHeightPageIndex = i;
                            smallHeightPageIndex = i - 1;
                        } else {
                            largeHeightPageIndex = i - 1;
                            smallHeightPageIndex = i;
                        }

                        // Find desired page width.
                        final int halfViewWidth = (int) ((viewWidth - pageSpacing2) / 2);
                        // Example: LEFT 450x600 and RIGHT 490x367.5 fit (960 < 1000); the shorter
                        // RIGHT page grows by 490 - 450 = 40 to 530x397.5, keeping its ratio, so
                        // the pair spans 980 = viewWidth - pageSpacing2.
                        final int pageWidthOffset = (int) (halfViewWidth - pageSizes.get(smallHeightPageIndex).width);

                        final Size largeHeightPage = pageSizes.get(largeHeightPageIndex);
                        final float largeHeightPageRatio = largeHeightPage.height / largeHeightPage.width;
                        pageSizes.set(largeHeightPageIndex, new Size(largeHeightPage.width + pageWidthOffset,
                                (largeHeightPage.width + pageWidthOffset) * largeHeightPageRatio));
                    }
                }
            }
        }
    }

}
