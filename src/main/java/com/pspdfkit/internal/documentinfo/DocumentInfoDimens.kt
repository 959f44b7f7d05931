/*
 * Reads the document info panel's spacing and text sizes from dimension resources once, at
 * construction, and keeps them as Compose Dp and TextUnit values. Margins, paddings and icon sizes
 * go through pxToDp, and the three text sizes go through pxToSp, each with the passed density. The
 * padding and spacing getters at the end hold no values of their own; they return the stored
 * margins.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import com.pspdfkit.R
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.pspdfkit.internal.utilities.pxToDp
import com.pspdfkit.internal.utilities.pxToSp
import androidx.compose.ui.unit.Density as ScreenDensity

internal open class DocumentInfoDimens(context: Context, density: ScreenDensity) {
    /**
     * getDimension gives a float pixel value; because every field is a val filled here, a changed
     * configuration or density is only picked up by a new instance.
     */
    val groupMarginTop: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_top), density)
    val groupMarginBottom: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_bottom), density)
    val groupMarginStart: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_start), density)
    val groupMarginEnd: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_end), density)

    val groupTitleMarginBottom: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_title_margin_bottom), density)
    /**
     * The text sizes become TextUnit through pxToSp rather than Dp, so they stay typed apart from
     * the spacing values.
     */
    val groupTitleTextSize: TextUnit = pxToSp(context.resources.getDimension(R.dimen.pspdf__document_info_group_title_text_size), density)
    val itemTitleTextSize: TextUnit = pxToSp(context.resources.getDimension(R.dimen.pspdf__document_info_item_title_text_size), density)
    val itemValueTextSize: TextUnit = pxToSp(context.resources.getDimension(R.dimen.pspdf__document_info_item_value_text_size), density)

    val groupContentMarginStart: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_content_margin_start), density)
    val itemSpacing: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_item_spacing), density)

    val groupIconSize: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_size), density)
    val itemTitleAndValueSpacing: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_item_title_and_value_spacing), density)
    val groupIconMarginStart: Dp = pxToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_margin_start), density)

    // The panel's names for the group's paddings and the icon's and items' places.
    val groupPaddingStart: Dp get() = groupMarginStart
    val groupPaddingTop: Dp get() = groupMarginTop
    val groupPaddingEnd: Dp get() = groupMarginEnd
    val groupPaddingBottom: Dp get() = groupMarginBottom
    /**
     * The title spacing is the title's bottom margin; each alias reads its field on every call, so
     * the alias and its field cannot differ.
     */
    val groupTitleSpacing: Dp get() = groupTitleMarginBottom
    val iconPaddingStart: Dp get() = groupIconMarginStart
    val iconSize: Dp get() = groupIconSize
    val itemsPaddingStart: Dp get() = groupContentMarginStart
}
