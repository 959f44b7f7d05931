// Stand-in for the SDK's custom stamp helpers: the date/time subtitle, the custom item, its drawing and preview.
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmapOrNull
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.drawing.StampDrawable
import com.pspdfkit.internal.utilities.ViewUtils
import java.util.Date

/** Stamp previews are drawn in a box of this size (dp). */
private const val PREVIEW_WIDTH = 200
private const val PREVIEW_HEIGHT = 60

/** The colour swatches fill the width five to a row. */
private const val COLORS_PER_ROW = 5

/**
 * The date and/or time of now, as the custom stamp's subtitle; null when both are switched off.
 */
internal fun buildDateTimeSubtitle(context: Context, dateEnabled: Boolean, timeEnabled: Boolean): String? {
    val now = Date()
    val date = DateFormat.getDateFormat(context).format(now)
    val time = DateFormat.getTimeFormat(context).format(now)
    return when {
        dateEnabled && timeEnabled -> "$date $time"
        dateEnabled -> date
        timeEnabled -> time
        else -> null
    }
}

/**
 * The custom stamp as edited: the typed text as its title, the date/time subtitle and the chosen
 * colour, under the subject of the item the editor was opened with.
 */
internal fun createCustomStampItem(
    context: Context,
    color: Int,
    text: String,
    subtitle: String?,
    selectedItem: StampPickerItem?,
): StampPickerItem =
    StampPickerItem(selectedItem?.subject ?: "Custom", title = text, subtitle = subtitle, textColor = color, isCustomStamp = true)

/**
 * The stamp's drawing with the subtitle given; null when there is no item or it has nothing to draw.
 */
internal fun createSubtitledStampDrawing(context: Context, subtitle: String?, item: StampPickerItem?): Drawable? {
    if (item == null) return null
    val stamp = item.copy(subtitle = subtitle, title = item.title.ifEmpty { " " })
    val width = ViewUtils.dpToPx(context, PREVIEW_WIDTH)
    val height = ViewUtils.dpToPx(context, PREVIEW_HEIGHT)
    return StampDrawable(context, stamp.createStampAnnotation(0, RectF(0f, height.toFloat(), width.toFloat(), 0f))).apply {
        setIntrinsicSize(width, height)
        setBounds(0, 0, width, height)
    }
}

/** The size in pixels of one colour swatch for the picker's width in pixels. */
internal fun calculateColorItemSize(screenWidth: Int): Float = screenWidth / COLORS_PER_ROW.toFloat()

/** The custom stamp entry: its preview and title, above the standard stamps. */
@Composable
internal fun createStampButton(modifier: Modifier, item: StampPickerItem) {
    Row(modifier = modifier) {
        renderStampPreview(Modifier, item)
        Text(item.title)
    }
}

/** A stamp's drawing as an image described by its title. */
@Composable
internal fun renderStampPreview(modifier: Modifier, item: StampPickerItem) {
    val image = createSubtitledStampDrawing(LocalContext.current, item.subtitle, item)?.toBitmapOrNull()?.asImageBitmap() ?: return
    Image(bitmap = image, contentDescription = item.title, modifier = modifier)
}
