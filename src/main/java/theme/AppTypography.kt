/*
 * Builds semibold 14sp text styles for whatever family is passed in; labels and buttons differ
 * only in letter spacing.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.theme.TextStyles

/**
 * Text styles of the labels and buttons, in the app's title family.
 */
object AppTypography {
    /**
     * Passed to the style builders to get the title family.
     */
    @JvmField
    val fontFamily: FontFamily = TextStyles.titleFontFamily

    @JvmStatic
    fun labelStyle(family: FontFamily): TextStyle =
        TextStyle(fontWeight = FontWeight.SemiBold, fontFamily = family, fontSize = 14.sp, letterSpacing = 0.28.sp)

    /**
     * The 1.28sp tracking spreads button text wider than the 0.28sp used on labels.
     */
    @JvmStatic
    fun buttonStyle(family: FontFamily): TextStyle =
        TextStyle(fontWeight = FontWeight.SemiBold, fontFamily = family, fontSize = 14.sp, letterSpacing = 1.28.sp)
}
