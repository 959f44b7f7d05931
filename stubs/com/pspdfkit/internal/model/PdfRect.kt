// Stand-in for the SDK's rectangle in PDF coordinates (y grows upwards, so top is above bottom).
package com.pspdfkit.internal.model

data class PdfRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width: Float get() = right - left

    val height: Float get() = top - bottom
}
