// Stand-in for androidx.compose.ui.graphics.Color's members under a made-up name, on packed colours.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    /** Color.copy(alpha) */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha).value.toLong()

    /** Color.Black */
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    /** the buttons' label colour: Color.White */
    @JvmField
    val TEXT: Long = Color.White.value.toLong()

    /** the list rows' fill: the dark surface grey */
    @JvmField
    val rowFill: Long = Color(0xFF2B2B2B).value.toLong()

    /** text, icons and borders on the rows: Color.White */
    @JvmField
    val foreground: Long = Color.White.value.toLong()
}
