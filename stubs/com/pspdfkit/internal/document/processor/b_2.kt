// Stands in for the SDK's shrunk processor helper (b_2): w copies a page point for a processor task.
package com.pspdfkit.internal.document.processor

import android.graphics.PointF

object b_2 {
    @JvmStatic
    fun w(point: PointF?): PointF = PointF(point!!.x, point.y)
}
