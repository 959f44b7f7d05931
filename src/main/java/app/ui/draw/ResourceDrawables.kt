/*
 * Exposes the app typography and title font family from TextStyles, and reads the body and label
 * styles off any Typography passed in.
 */
package app.ui.draw

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import ui.theme.TextStyles

/** The start screen's type: the display family and the body and button styles of a typography. */
object ResourceDrawables {
    val typography: Typography = TextStyles.appTypography
    val displayFontFamily: FontFamily = TextStyles.titleFontFamily

    /**
     * with(TextStyles) brings the TextStyles extensions into scope, so bodyTextStyle is read from
     * the typography passed in, not from the stored one.
     */
    fun bodyStyle(typography: Typography): TextStyle = with(TextStyles) { typography.bodyTextStyle }

    /**
     * The same pattern applies here: labelTextStyle serves as the button style.
     */
    fun buttonStyle(typography: Typography): TextStyle = with(TextStyles) { typography.labelTextStyle }
}
