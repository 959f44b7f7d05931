package com.pspdfkit.internal.ui.thumbnail

import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.configuration.theming.ThumbnailBarStyle
import com.pspdfkit.internal.utilities.GeometryUtils
import com.pspdfkit.utils.Size
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A class to aide in laying out thumbnails inside a thumbnail bar, it is created with the number of pages
 * the document has and allows setting the available space and the configuration to calculate
 * the correct thumbnail layout.
 */
internal class ThumbnailLayout(private val document: PdfDocument) {

    /** The number of padding to put between thumbnails. */
    private var thumbnailPadding = 0

    /** Whether to use double page layout or single page layout. */
    private var useDoublePageMode = false

    /** Whether thumbnails are rtl sorted. */
    private var isRTLMode = false

    /** Whether to arrange the pages respecting the configuration settings set in the document. */
    private var firstPageSingle = false

    /** Configuration about how to maintain the thumbnail aspect ratio. */
    private lateinit var thumbnailBarThemeConfiguration: ThumbnailBarStyle

    /** The available space size to arrange the thumbnails. */
    private var availableSpace = 0

    /** A cache of page sizes to their appropriate sizes. */
    private val pageSizes: MutableMap<Int, Size> = LinkedHashMap()

    /** The latest calculated list of indices to show thumbnails for. */
    private val thumbnails: MutableList<ThumbnailPosition> = ArrayList()

    /**
     * The configuration parameters for the layout, must be set before the thumbnail bar is able to
     * receive a correct screen width for the layout.
     *
     * @param thumbnailPaddingPx The amount of layout padding in pixels.
     * @param useDoublePageMode Whether to display thumbnails in singular or double page layout.
     * @param isRTLMode Whether the ui is displaying thumbnails right to left instead of left to right.
     * @param firstPageSingle What layout configuration to use when doing [useDoublePageMode].
     * @param thumbnailBarThemeConfiguration The thumbnail configuration options mainly related to height and width.
     */
    fun setConfiguration(
        thumbnailPaddingPx: Int,
        useDoublePageMode: Boolean,
        isRTLMode: Boolean,
        firstPageSingle: Boolean,
        thumbnailBarThemeConfiguration: ThumbnailBarStyle
    ) {
        // setConfiguration must run before any layout or getPageSize call, or the lateinit style
        // access throws.
        thumbnailPadding = thumbnailPaddingPx
        this.useDoublePageMode = useDoublePageMode
        this.isRTLMode = isRTLMode
        this.firstPageSingle = firstPageSingle
        this.thumbnailBarThemeConfiguration = thumbnailBarThemeConfiguration

        // Make sure to reset the pages when configuration changes because they might take
        // effect on the whole document pages not just the displayed ones.
        pageSizes.clear()
    }

    /**
     * This sets the available space for display thumbnails.
     *
     * @param amountOfAvailableSpace The size available in the bar width.
     */
    fun setAvailableSpace(
        amountOfAvailableSpace: Int
    ) {
        // If we have reached the same size there is no need to do anything.
        if (amountOfAvailableSpace == availableSpace) {
            // availableSpace starts at 0, so a first call with 0 performs no layout. A
            // configuration change alone does not trigger a new layout either.
            return
        }
        availableSpace = amountOfAvailableSpace

        if (useDoublePageMode) {
            layoutPagesDoubled()
        } else {
            layoutPagesSingle()
        }
    }

    // region Layout

    /**
     * Get the current thumbnail list.
     *
     * @return The computed thumbnail list.
     */
    fun getThumbnails(): List<ThumbnailPosition> {
        // This is the live internal list: its contents are replaced by the next layout.
        return thumbnails
    }

    /**
     * Get the current page indices for visible thumbnails in the current layout.
     *
     * @return List of indices of thumbnails in this ThumbnailLayout. List will be empty if layout has not been calculated.
     */
    fun getPageIndexes(): List<Int> {
        return thumbnails.map { it.pageIndex }
    }

    /**
     * Calculates the thumbnail layout as sizes and their indices, then attempts to arrange the thumbnails
     * according to the available space they are given. If the aspect ratio should be maintained,
     * then the layout should use the thumbnail height as the guiding factor for how many thumbnails are possible to display.
     */
    private fun layoutPagesSingle() {
        // Calculate the absolute maximum user can display, used for validating bounds.
        val maxPages = min(MAX_PAGES, document.pageCount)
        // Use half the amount of Pages as maximum, so long as it is at least 1.
        var currentTargetPages = max(1, maxPages / 2)

        // This the result layout of thumbnail positions.
        var result: MutableList<ThumbnailPosition> = ArrayList()
        // Temporary variable for checking if thumbnails fit in the available space.
        val currentThumbnails: MutableList<ThumbnailPosition> = ArrayList()

        // Search from half of maxPages. Shrink while nothing fits yet; once something fits, grow
        // until the next size no longer fits, keeping the last fitting layout. If even one
        // thumbnail does not fit, the result is empty. With 0 pages, the only layout is empty and
        // the loop exits.
        do {
            currentThumbnails.clear()

            // Calculate the indices for the number of pages we should show.
            var pageIndices = calculatePageIndices(document.pageCount, currentTargetPages)
            // Reverse sort array if is RTL mode.
            if (isRTLMode) {
                // asReversed returns a reversed view, so thumbnail x positions run from the last
                // chosen page to the first.
                pageIndices = pageIndices.asReversed()
            }

            var currentSpace = 0
            for (index in pageIndices) {
                val thumbnailSize = getPageSize(index)
                // Track the x position and width as go along.
                currentThumbnails.add(ThumbnailPosition(index, currentSpace, thumbnailSize))
                // Padding goes after every thumbnail, and the trailing one is removed below.
                // Example: widths 75 and 75 with padding 10 give 75 + 10 + 75 = 160.
                currentSpace += thumbnailSize.width.toInt() + thumbnailPadding
            }
            // Remove last added padding.
            currentSpace -= thumbnailPadding

            // Check if this layout fits in the available space to keep it as our working result.
            if (currentSpace > availableSpace) {
                // If the smaller layout didn't fit return what we have.
                if (result.isNotEmpty()) {
                    break
                }
                // Layout didn't fit in the area, try one less thumbnail to display.
                currentTargetPages--
            } else {
                // The layout fits in the area, attempt with one more page now if the current
                // display setting is currently displaying all pages we can stop.
                result.clear()
                // Every thumbnail added fits available space. Add current result and let's try to
                // fit one more thumbnail than this configuration.
                result.addAll(currentThumbnails)
                currentTargetPages++
            }
        } while (currentTargetPages in 1..maxPages)

        // Reset the thumbnails and apply the result.
        thumbnails.clear()
        thumbnails.addAll(result)
    }

    /**
     * Calculates the thumbnail layout as sizes and their x position, then attempts to arrange the thumbnails
     * according to the available space they are given.
     */
    private fun layoutPagesDoubled() {
        // Calculate the absolute maximum user can display, used for validating bounds.
        val maxPages = min(MAX_PAGES, document.pageCount)
        // Use half the amount of Pages as maximum, so long as it is at least 1.
        var currentTargetPages = max(1, maxPages / 2)

        // This the result layout of thumbnail positions.
        var result: MutableList<ThumbnailPosition> = ArrayList()
        // Temporary variable for checking if thumbnails fit in the available space.
        val currentThumbnails: MutableList<ThumbnailPosition> = ArrayList()

        // Same fit search as layoutPagesSingle, but using spread-aware indices.
        do {
            currentThumbnails.clear()

            // Calculate the indexes for the number of pages we should show.
            var pageIndices = calculateDoublePageIndices(document.pageCount, currentTargetPages, firstPageSingle)
            // Reverse sort array if is RTL mode.
            if (isRTLMode) {
                pageIndices = pageIndices.asReversed()
            }

            var currentSpace = 0

            // If the first page in document goes first then the flipped boolean will
            // be checked as true and the first item has not padding added, otherwise
            // the expectation is that documentFirstIndex won't fit and so rightPage will have
            // padding other side.
            var isLeft = if (isRTLMode && pageIndices.isNotEmpty()) (pageIndices[0] % 2 == 1) == firstPageSingle else firstPageSingle
            for (index in pageIndices) {
                val thumbnailSize = getPageSize(index)
                // Track the x position and width as go along.
                currentThumbnails.add(ThumbnailPosition(index, currentSpace, thumbnailSize))
                currentSpace += thumbnailSize.width.toInt()
                if (isLeft) {
                    currentSpace += thumbnailPadding
                }
                isLeft = !isLeft
            }
            // Last element did not include the imaginary element at the other side,
            // so needs to cancel out the added padding.
            if (!isLeft) {
                // Drops the padding added after a trailing left item, since no partner follows it.
                currentSpace -= thumbnailPadding
            }

            // Check if this layout fits in the available space to keep it as our working result.
            if (currentSpace > availableSpace) {
                // If the smaller layout didn't fit return what we have.
                if (result.isNotEmpty()) {
                    break
                }
                // Layout didn't fit in the area, try one less thumbnail to display.
                currentTargetPages--
            } else {
                // The layout fits in the area, attempt with one more page now if the current
                // display setting is currently displaying all pages we can stop.
                result.clear()
                // Every thumbnail added fits available space. Add current result and let's try to
                // fit one more thumbnail than this configuration.
                result.addAll(currentThumbnails)
                currentTargetPages++
            }
        } while (currentTargetPages in 1..maxPages)

        // Reset the thumbnails and apply the result.
        thumbnails.clear()
        thumbnails.addAll(result)
    }

    /**
     * Retrieve the size for the corresponding thumbnail at this index.
     *
     * @param position The position to compute the model size for.
     */
    fun getPageSize(position: Int): Size {
        // Sizes are cached per page index until the next setConfiguration call.
        if (!pageSizes.containsKey(position)) {
            if (!thumbnailBarThemeConfiguration.usePageAspectRatio) {
                // Use static parameter from model.
                pageSizes[position] = Size(thumbnailBarThemeConfiguration.thumbnailWidth.toFloat(), thumbnailBarThemeConfiguration.thumbnailHeight.toFloat())
            } else {
                // Always check with fixed height for calculating the width for sizing staggered items.
                val pageSize = document.getPageSize(position)
                // Width follows the page aspect ratio at the fixed thumbnail height. Example: a
                // 600x800 page with height 100 gives width 75.
                val ratio = pageSize.width / pageSize.height
                pageSizes[position] = Size(ratio * thumbnailBarThemeConfiguration.thumbnailHeight, thumbnailBarThemeConfiguration.thumbnailHeight.toFloat())
            }
        }
        // getValue cannot fail here, because the key was filled just above.
        return pageSizes.getValue(position)
    }

    // endregion

    companion object {

        /**
         * The maximum amount of pages to ever show in the thumbnail grid. This does not mean they are
         * all visible, there might not be enough room to display them.
         */
        private const val MAX_PAGES = 25

        /**
         * Calculates a limited number of Page indices to show from a given [documentPageCount]. If
         * [documentPageCount] is less than our limited [maxThumbnails] then it will return the whole
         * Page range, otherwise it will calculate indices to return to evenly display only [maxThumbnails]
         * number of pages within the [documentPageCount]. Ensuring that both the first and last Pages
         * are represented.
         *
         * Example: calculatePageIndices(10, 3) in will return [0, 5, 9]
         * Example: calculatePageIndices(10, 5) in will return [0, 3, 5, 7, 9]
         *
         * @param documentPageCount The total number of Pages of the document.
         * @param maxThumbnails The maximum amount of thumbnails that can be displayed.
         * @return List of page indices to show thumbnails for.
         */
        internal fun calculatePageIndices(documentPageCount: Int, maxThumbnails: Int): List<Int> {
            // No indices can be shown, so an empty list is returned.
            if (maxThumbnails == 0 || documentPageCount == 0) return emptyList()

            val pagesIndicesRepresenting: MutableList<Int> = ArrayList(maxThumbnails)

            // Every page fits, so all indices are returned in order.
            if (documentPageCount <= maxThumbnails) {
                (0 until documentPageCount).forEach {
                    pagesIndicesRepresenting.add(it)
                }
                return pagesIndicesRepresenting
            }

            // A single slot shows only the first page, not the last.
            if (maxThumbnails == 1) {
                pagesIndicesRepresenting.add(0)
                return pagesIndicesRepresenting
            }

            val lastPageIndex = documentPageCount - 1
            val maxMinusFirstLast = maxThumbnails - 1
            // Spacing is chosen so that slot maxThumbnails - 1 lands on the last page. Example: 10
            // pages and 3 slots give 9 / 2 = 4.5, producing 0, ceil(4.5) = 5, then 9.
            val increment: Float = lastPageIndex.toFloat() / maxMinusFirstLast.toFloat()

            (0 until maxMinusFirstLast).forEach {
                val indexToAdd = GeometryUtils.clamp(ceil(it * increment).toInt(), 0, lastPageIndex)
                pagesIndicesRepresenting.add(indexToAdd)
            }
            // Rounding may already have produced the last index, so it is added only when missing,
            // avoiding a duplicate.
            if (!pagesIndicesRepresenting.contains(lastPageIndex)) {
                pagesIndicesRepresenting.add(lastPageIndex)
            }
            return pagesIndicesRepresenting
        }

        /**
         * Picks page indices as whole spreads: the opening page or spread, the closing page or
         * spread, and evenly spaced pairs between them. The result is sorted ascending. Example:
         * 10 pages, 6 slots, firstPageIsSingle false gives [0, 1, 4, 5, 8, 9].
         */
        internal fun calculateDoublePageIndices(documentPageCount: Int, maxThumbnails: Int, firstPageIsSingle: Boolean): List<Int> {
            if (maxThumbnails == 0 || documentPageCount == 0) return emptyList()

            val pagesIndicesRepresenting: MutableList<Int> = ArrayList(maxThumbnails)

            // Show first page.
            pagesIndicesRepresenting.add(0)
            var indicesEntered = 1

            // Show second page if exists.
            if (!firstPageIsSingle && documentPageCount > 1) {
                pagesIndicesRepresenting.add(1)
                indicesEntered++
            }
            if (maxThumbnails < indicesEntered) {
                // If the opening spread alone exceeds the slots, nothing is returned rather than
                // half a spread.
                return emptyList()
            }

            // See if document ends with a single page or a spread.
            val endsOnSingle = (documentPageCount % 2 == 1) != firstPageIsSingle
            // Compute where we should start the end spread it is not already included.
            val lastIndicesStartingAt = if (endsOnSingle) documentPageCount - 1 else documentPageCount - 2
            // The closing page or spread is added only if it lies after the opening one, so short
            // documents get no duplicates.
            if (lastIndicesStartingAt > pagesIndicesRepresenting[pagesIndicesRepresenting.size - 1]) {
                // If the closing spread does not fit, only the opening spread is returned.
                if (maxThumbnails < indicesEntered + if (endsOnSingle) 1 else 2) {
                    return pagesIndicesRepresenting
                }
                pagesIndicesRepresenting.add(lastIndicesStartingAt)
                indicesEntered++
                if (!endsOnSingle) {
                    pagesIndicesRepresenting.add(lastIndicesStartingAt + 1)
                    indicesEntered++
                }
            }

            var thumbnailsLeftToFill = maxThumbnails - indicesEntered

            // If not even then remove one extra item as we expect to add multiples of two pages.
            if (thumbnailsLeftToFill % 2 == 1) {
                // Middle pages are added in pairs, so an odd remaining slot stays unused.
                thumbnailsLeftToFill--
            }
            // Return early if there are no more pages we can add after adding start and end spread.
            if (thumbnailsLeftToFill == 0) {
                return pagesIndicesRepresenting
            }
            // Example: 10 pages with 2 slots left and 4 already used gives 2 × 10 / 6 ≈ 3.33, so
            // the first middle pair starts at ceil(3.33) = 4.
            val increment: Float = 2f * documentPageCount.toFloat() / (thumbnailsLeftToFill + indicesEntered)

            // By starting at indicesEntered we ensure to not include the start and end spread.
            // This also means we might not iterate N times if spread and start are overlapping so we can't use `indicesEntered` for counting `whileIncrementing` value.
            var whileIncrementing = 0f
            do {
                // Ensure we add left and right spread side by side.
                whileIncrementing += increment
                var indexToAdd = ceil(whileIncrementing).toInt()
                if ((indexToAdd % 2 == 1) != firstPageIsSingle) {
                    indexToAdd++
                }
                if (indexToAdd >= documentPageCount) {
                    break
                }
                // A pair overlapping an index already chosen is skipped, while the stride still
                // advances. The loop therefore ends either when the slots are full or when the
                // stride passes the last page.
                if (!pagesIndicesRepresenting.contains(indexToAdd) && !pagesIndicesRepresenting.contains(indexToAdd + 1)) {
                    // Add the next one index for double page layout.
                    pagesIndicesRepresenting.add(indexToAdd)
                    // indexToAdd + 1 can equal documentPageCount when indexToAdd is the last page.
                    pagesIndicesRepresenting.add(indexToAdd + 1)
                    indicesEntered += 2
                }
            } while (indicesEntered < maxThumbnails)
            // The closing spread was added before the middle pairs, so sorting restores page
            // order.
            pagesIndicesRepresenting.sort()
            return pagesIndicesRepresenting
        }

    }
}
