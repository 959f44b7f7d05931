package com.pspdfkit.internal.utilities

import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.model.PdfRect

internal fun RectF.flipVertically() {
    val tmpTop = top
    top = bottom
    bottom = tmpTop
}

internal fun RectF.center(): PointF {
    return PointF((left + right) / 2f, (top + bottom) / 2f)
}

/**
 * Normalizes the given rectf to ensure that it's both left < right side by side and top > bottom
 * top to bottom.
 */
internal fun RectF.normalize() {
    sort()
    if (top < bottom) {
        flipVertically()
    }
}

/**
 * Converts this Android RectF to a PdfRect.
 */
internal fun RectF.toPdfRect(): PdfRect = PdfRect(left, top, right, bottom)
