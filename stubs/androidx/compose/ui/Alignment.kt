// Stand-in for androidx.compose.ui.Alignment: alignments as Android gravity.
package androidx.compose.ui

import android.view.Gravity

interface Alignment {
    val gravity: Int

    fun interface Vertical {
        fun verticalGravity(): Int
    }

    fun interface Horizontal {
        fun horizontalGravity(): Int
    }

    companion object {
        val Center: Alignment = object : Alignment { override val gravity = Gravity.CENTER }
        val CenterVertically: Vertical = Vertical { Gravity.CENTER_VERTICAL }
        val CenterHorizontally: Horizontal = Horizontal { Gravity.CENTER_HORIZONTAL }
        val Top: Vertical = Vertical { Gravity.TOP }
        val Start: Horizontal = Horizontal { Gravity.START }
        val End: Horizontal = Horizontal { Gravity.END }
        val CenterEnd: Alignment = object : Alignment { override val gravity = Gravity.CENTER_VERTICAL or Gravity.END }
        val TopStart: Alignment = object : Alignment { override val gravity = Gravity.TOP or Gravity.START }
        val Bottom: Vertical = Vertical { Gravity.BOTTOM }
        val BottomStart: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.START }
        val BottomCenter: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
        val BottomEnd: Alignment = object : Alignment { override val gravity = Gravity.BOTTOM or Gravity.END }
        val TopEnd: Alignment = object : Alignment { override val gravity = Gravity.TOP or Gravity.END }
    }
}
