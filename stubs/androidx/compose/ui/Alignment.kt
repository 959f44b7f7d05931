// Stand-in for androidx.compose.ui.Alignment: alignments as Android gravity.
package androidx.compose.ui

import android.view.Gravity

interface Alignment {
    val gravity: Int

    /**
     * The packed IntOffset that places a packed IntSize [size] inside [space] by [gravity]; centred
     * positions are rounded, start and end follow [layoutDirection].
     */
    fun align(size: Long, space: Long, layoutDirection: ui.density.LayoutDirection): Long {
        val freeX = (space shr 32).toInt() - (size shr 32).toInt()
        val freeY = space.toInt() - size.toInt()
        val direction = if (layoutDirection == ui.density.LayoutDirection.Rtl) android.view.View.LAYOUT_DIRECTION_RTL else android.view.View.LAYOUT_DIRECTION_LTR
        val x = when (Gravity.getAbsoluteGravity(gravity, direction) and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.CENTER_HORIZONTAL -> Math.round(freeX / 2f)
            Gravity.RIGHT -> freeX
            else -> 0
        }
        val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> Math.round(freeY / 2f)
            Gravity.BOTTOM -> freeY
            else -> 0
        }
        return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    }

    fun interface Vertical {
        fun verticalGravity(): Int
    }

    fun interface Horizontal {
        fun horizontalGravity(): Int
    }

    /**
     * TopCenter, which the library defines, is missing here.
     */
    companion object {
        val Center: Alignment = object : Alignment { override val gravity = Gravity.CENTER }
        val CenterVertically: Vertical = Vertical { Gravity.CENTER_VERTICAL }
        val CenterHorizontally: Horizontal = Horizontal { Gravity.CENTER_HORIZONTAL }
        val Top: Vertical = Vertical { Gravity.TOP }
        val Start: Horizontal = Horizontal { Gravity.START }
        val End: Horizontal = Horizontal { Gravity.END }
        val CenterEnd: Alignment = object : Alignment { override val gravity = Gravity.CENTER_VERTICAL or Gravity.END }
        val CenterStart: Alignment = object : Alignment { override val gravity = Gravity.CENTER_VERTICAL or Gravity.START }
        val TopStart: Alignment = object : Alignment { override val gravity = Gravity.TOP or Gravity.START }
        val Bottom: Vertical = Vertical { Gravity.BOTTOM }
        val BottomStart: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.START }
        val BottomCenter: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
        val BottomEnd: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.END }
        val TopEnd: Alignment = object : Alignment { override val gravity = Gravity.TOP or Gravity.END }
    }
}
