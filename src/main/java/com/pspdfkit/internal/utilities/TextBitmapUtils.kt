package com.pspdfkit.internal.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Creates [Bitmap] that contains [text] presented by provided arguments.
 *
 * @param text Text for the [Bitmap].
 * @param textSize Text size for the [text].
 * @param textColor Text color for the [text].
 * @param font Text font for the [text].
 * @param textAlpha Text alpha for the [text]. Has to be between 0 and 1.
 */
fun createTextBitmap(text: String, textSize: Float, textColor: Int, font: Typeface, textAlpha: Float): Bitmap {
    // textAlpha is checked before use. Values outside 0..1 throw IllegalArgumentException.
    require(textAlpha in 0.0..1.0) { "TextToBitmapUtils: Text alpha must be between 0 and 1." }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize
        color = textColor
        typeface = font
        // Maps 0..1 to 0..255. For example, 0.5 gives 127 after truncation.
        alpha = (255 * textAlpha).toInt()
    }
    val padding = 0.5f
    // ascent() is negative, so its negation puts the baseline that far below the top edge and the
    // glyphs are not clipped.
    val baseline = -paint.ascent()
    // The 0.5 padding rounds the size to the nearest pixel before toInt truncates it. For example,
    // 10.6 + 0.5 gives 11.
    val width = (paint.measureText(text) + padding).toInt()
    val height = (baseline + paint.descent() + padding).toInt()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).run {
        drawText(text, 0F, baseline, paint)
    }
    return bitmap
}
