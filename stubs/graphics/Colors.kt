// Stand-in for androidx.compose.ui.graphics.Color's members under a made-up name, on packed colours.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    /** Color.copy(alpha) */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha).value.toLong()
}
