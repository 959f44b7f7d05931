package com.pspdfkit.internal.documentinfo

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.pixelsToDp
import com.pspdfkit.internal.utilities.pixelsToSp
import androidx.compose.ui.unit.Density as ScreenDensity

/**
 * Reads the document info dimension resources once and converts them with the given density:
 * spacing and sizes to dp, text sizes to sp.
 */
internal open class DocumentInfoDimens(context: Context, density: ScreenDensity) {
    val groupMarginTop: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_top), density)
    val groupMarginBottom: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_bottom), density)
    val groupMarginStart: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_start), density)
    val groupMarginEnd: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_margin_end), density)

    val groupTitleMarginBottom: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_title_margin_bottom), density)
    /**
     * Text sizes come back as Long from pixelsToSp, unlike the Float dp values.
     */
    val groupTitleTextSize: Long = pixelsToSp(context.resources.getDimension(R.dimen.pspdf__document_info_group_title_text_size), density)
    val itemTitleTextSize: Long = pixelsToSp(context.resources.getDimension(R.dimen.pspdf__document_info_item_title_text_size), density)
    val itemValueTextSize: Long = pixelsToSp(context.resources.getDimension(R.dimen.pspdf__document_info_item_value_text_size), density)

    val groupContentMarginStart: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_content_margin_start), density)
    val itemSpacing: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_item_spacing), density)

    val groupIconSize: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_size), density)
    val itemTitleAndValueSpacing: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_item_title_and_value_spacing), density)
    val groupIconMarginStart: Float = pixelsToDp(context.resources.getDimension(R.dimen.pspdf__document_info_group_icon_margin_start), density)
}
