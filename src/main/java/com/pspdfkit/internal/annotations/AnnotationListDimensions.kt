package com.pspdfkit.internal.annotations

import android.content.Context
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp

/**
 * All dimensions of the annotation list (rows, headers, footer and bottom bar), read from resources
 * and converted with the given density.
 */
class AnnotationListDimensions(context: Context, density: Density) {
    /** The fixed height of a row. */
    val itemHeight: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__annotation_list_item_height), density)

    /** The height of the footer with the annotation count. */
    val footerHeight: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__annotation_list_footer_height), density)

    /** The padding around a row's content and between its icon and text. */
    val padding: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__annotation_list_item_padding), density)

    /** The text size of rows and headers. */
    val textSize: TextUnit = pxToSp(context.resources.getDimension(R.dimen.pspdf__annotation_list_text_size), density)

    /** The height of the bottom bar. */
    val bottomBarHeight: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_height), density)

    /** The bottom bar's elevation. */
    val elevation: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__annotation_list_bottom_bar_elevation), density)
}
