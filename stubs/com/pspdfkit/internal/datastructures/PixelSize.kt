// Stands in for the SDK's size of a bitmap in whole pixels, with its area and its scaled copy.
package com.pspdfkit.internal.datastructures

data class PixelSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun empty(): PixelSize = PixelSize(0, 0)
    }
}

/** The number of pixels (width times height). */
fun PixelSize.pixelArea(): Int = width * height

/** Both sides times the factor, rounded down. */
fun PixelSize.scalePixelSize(factor: Float): PixelSize = PixelSize((width * factor).toInt(), (height * factor).toInt())
