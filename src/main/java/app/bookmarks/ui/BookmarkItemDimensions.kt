package app.bookmarks.ui

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

/**
 * All dimensions used in the [BookmarkItemContent] composable, read from resources.
 */
class BookmarkItemDimensions(context: Context, density: Density) {
    /** Returns the page image height. */
    val pageImageHeight: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_height), density)

    /** Returns the page image width. */
    val pageImageWidth: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_page_image_width), density)

    /** Returns the bottom bar height. */
    val bottomBarHeight: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_height), density)

    /** Returns the bottom bar elevation. */
    val bottomBarElevation: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_bottom_bar_elevation), density)

    /** Returns the item horizontal padding. */
    val itemHorizontalPadding: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_horizontal_padding), density)

    /** Returns the item vertical padding. */
    val itemVerticalPadding: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_vertical_padding), density)

    /** Returns the item min height. */
    val itemMinHeight: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_min_height), density)

    /** Returns the item elevation. */
    val itemElevation: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_elevation), density)

    /** Returns the item small padding. */
    val itemSmallPadding: Dp =
        pxToDp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_small_padding), density)

    /** Returns the item title font size. */
    val titleFontSize: TextUnit =
        pxToSp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_title_font_size), density)

    /** Returns the item subtitle font size. */
    val subtitleFontSize: TextUnit =
        pxToSp(context.resources.getDimension(R.dimen.pspdf__bookmark_item_subtitle_font_size), density)

    /** Returns the item content height: page image height plus the vertical padding on both sides. */
    val itemContentHeight: Dp = pageImageHeight + itemVerticalPadding + itemVerticalPadding

    /** The width of a bookmark card: the page image and the end padding after it. */
    val width: Dp get() = pageImageWidth + itemHorizontalPadding

    /** The height of a bookmark card: the item content and its bottom bar. */
    val height: Dp get() = itemContentHeight + bottomBarHeight

    /** The gap after a bookmark card. */
    val endPadding: Dp get() = itemHorizontalPadding

    /** The raise of a bookmark card: the bottom bar's elevation. */
    val elevation: Dp get() = bottomBarElevation
}
