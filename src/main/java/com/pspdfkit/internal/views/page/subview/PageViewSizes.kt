/*
 * Shrinks a pixel size so its area fits a pixel budget, scaling both sides by the same factor to
 * keep the aspect ratio.
 */
package com.pspdfkit.internal.views.page.subview

import com.pspdfkit.internal.datastructures.PixelSize
import com.pspdfkit.internal.datastructures.pixelArea
import com.pspdfkit.internal.datastructures.scalePixelSize
import kotlin.math.sqrt

fun scaleToMaxPixels(pageViewSize: PixelSize, maximumPixelCount: Int): PixelSize {
    val area = pageViewSize.pixelArea()
    return when {
        // A zero area or a zero budget gives an empty size.
        area == 0 || maximumPixelCount == 0 -> {
            PixelSize.empty()
        }
        else -> {
            // Long multiplication keeps large pages from overflowing Int.
            val pixelCount = pageViewSize.width.toLong() * pageViewSize.height
            if (pixelCount > maximumPixelCount) {
                // Example: 4000x4000 (16,000,000 px) with a budget of 4,000,000 gives factor
                // sqrt(0.25) = 0.5.
                pageViewSize.scalePixelSize(sqrt(maximumPixelCount.toFloat() / pixelCount))
            } else {
                pageViewSize
            }
        }
    }
}
