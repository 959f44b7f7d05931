@file:JvmName("TextSizeFitter")

package com.pspdfkit.internal.utilities

import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

@JvmField
internal val FONT_SIZES = floatArrayOf(
    // Very small values.
    1f, 2f, 3f, 4f, 6f, 8f, 9f,
    10f, 12f, 14f, 16f, 18f,
    20f, 25f, 30f, 35f, 40f, 45f, 50f, 55f, // Regular values.
    60f, 70f, 80f, 90f, 100f, 110f, 120f, 130f, 144f, // Large values.
)

/**
 * Gets the maximum font size that will make [text] fit in a box with width [maxWidth] and height [maxHeight] if any.
 * @param text The text to calculate the font size for.
 * @param paint The paint bearing the desired typeface and style.
 * @param maxWidth The size (in pixels) of the width which should be filled with text.
 * @param maxHeight The size (in pixels) of the height which should be filled with text.
 * @param isMultiLine Whether the text is allowed to go to multiple lines.
 * @param isSizeToFit If set to false we clamp the smallest value to a reasonably readable font. Set to true if the text needs to be able to fit in very small boxes.
 * @param useSmallerFontsForMultiline If set to true we will use some smaller font sizes when dealing with multiline text.
 * @param fontSizes The font sizes to consider.
 * @return A font size which will make the text fit in the box specified by the parameters.
 */
@JvmOverloads
public fun fitFontSize(
    text: String,
    paint: Paint,
    maxWidth: Float,
    maxHeight: Float,
    isMultiLine: Boolean = false,
    isSizeToFit: Boolean = false,
    useSmallerFontsForMultiline: Boolean = true,
    fontSizes: FloatArray = FONT_SIZES,
): Float {
    // A zero or negative box cannot hold any text, so 0 is returned instead of a size from the
    // table.
    if (maxWidth <= 0f || maxHeight <= 0f) {
        return 0f
    }
    // We assume the FontSizes array is in ascending order.
    val sizeCount = if (isMultiLine && useSmallerFontsForMultiline) fontSizes.size / 4 else fontSizes.size
    var low = 0
    var high = sizeCount - 1
    var best = 0
    // Binary search over indices. With 29 entries the first probe is index 14 (35f).
    var middle = sizeCount / 2

    // Works on a copy so that setting textSize never changes the caller's paint.
    val textPaint = TextPaint(paint)
    while (low <= high) {
        textPaint.textSize = fontSizes[middle]
        val layoutBuilder = createStaticLayout(
            text,
            textPaint,
            maxWidth,
        )

        // For multi-lines, we take the maximum lines width, but for single-line we use the theortical desired width.
        val width = if (isMultiLine) {
            (0 until layoutBuilder.lineCount)
                .map { layoutBuilder.getLineWidth(it) }
                .maxOrNull()!!
                .coerceAtMost(maxWidth)
        } else {
            @Suppress("DEPRECATION")
            Layout.getDesiredWidth(text, textPaint)
        }

        // isBoring returns null for text that needs full layout, such as multiple lines or
        // bidirectional text. The StaticLayout height is used in that case.
        val boringLayout = BoringLayout.isBoring(text, textPaint)
        val height = if (!isMultiLine && boringLayout != null) {
            BoringLayout(
                text,
                textPaint,
                maxWidth.toInt(),
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                1f,
                boringLayout,
                false,
            ).height
        } else {
            layoutBuilder.height
        }

        // If the text does not fit, search the smaller sizes. If it fits, record it and try larger
        // ones. best ends as the largest fitting index.
        if (width > maxWidth || height > maxHeight) {
            high = middle - 1
            middle = (low + high) / 2
        } else {
            best = middle
            low = middle + 1
            middle = (low + high) / 2
        }
    }

    // If no size fits, best stays 0 and the smallest size is returned anyway.
    return if (isSizeToFit) {
        fontSizes[best]
    } else {
        // Clamps the index, not the size: at least fontSizes[3], which is 4f with the default
        // table.
        fontSizes[best.coerceAtLeast(3)]
    }
}

/**
 * Constructs a StaticLayout with the default parameters.
 */
private fun createStaticLayout(text: String, textPaint: Paint, maxWidth: Float): StaticLayout {
    // Wraps at maxWidth truncated to whole pixels.
    return StaticLayout.Builder
        .obtain(text, 0, text.length, TextPaint(textPaint), maxWidth.toInt())
        .build()
}
