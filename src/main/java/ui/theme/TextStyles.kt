/*
 * Holds two font families built from resource ids, a default Material `Typography`, and extension
 * properties on `Typography` that create a fresh `TextStyle` on every read. The extensions never
 * read their receiver, so any `Typography` returns the same styles. The accessors at the end reach
 * them through `appTypography` or a given `Typography`.
 */
package ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.graphics.Color
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Контейнер для кастомных текстовых стилей приложения.
 */
object TextStyles {
    /**
     * Four fonts: one given only by id with default weight and style, two SemiBold fonts that
     * differ in the style argument 0 or 1, and one Normal font with style 1.
     */
    @JvmField
    val titleFontFamily: FontFamily = FontFamily(
        Font(2131296260),
        Font(2131296257, FontWeight.SemiBold, 0),
        Font(2131296258, FontWeight.SemiBold, 1),
        Font(2131296259, FontWeight.Normal, 1)
    )

    /**
     * A single font at Normal weight with style 0.
     */
    @JvmField
    val bodyFontFamily: FontFamily = FontFamily(
        Font(2131296256, FontWeight.Normal, 0)
    )

    /**
     * A default `Typography`; the custom styles below take none of their values from it.
     */
    @JvmField
    val appTypography: Typography = Typography()

    // Кастомные стили
    @JvmStatic
    val Typography.titleTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = titleFontFamily,
        fontSize = 12.sp,
        letterSpacing = 0.24.sp,
        lineHeight = 18.sp
    )

    /**
     * Same metrics as the title style, differing only in Normal weight instead of SemiBold.
     */
    @JvmStatic
    val Typography.bodyTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = titleFontFamily,
        fontSize = 12.sp,
        letterSpacing = 0.24.sp,
        lineHeight = 18.sp
    )

    /**
     * Medium weight with a line height of 20.4sp, which is 1.7 × 12sp.
     */
    @JvmStatic
    val Typography.captionTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = titleFontFamily,
        fontSize = 12.sp,
        letterSpacing = 0.28.sp,
        lineHeight = 20.4.sp
    )

    /**
     * 14sp text with a line height of 21sp, which is 1.5 × the size.
     */
    @JvmStatic
    val Typography.subtitleTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = titleFontFamily,
        fontSize = 14.sp,
        letterSpacing = 0.14.sp,
        lineHeight = 21.sp
    )

    /**
     * The only style that sets a color, black, with a line height of 18.2sp, which is 1.3 × 14sp.
     */
    @JvmStatic
    val Typography.labelTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = titleFontFamily,
        fontSize = 14.sp,
        letterSpacing = 0.28.sp,
        lineHeight = 18.2.sp,
        color = Color.Black
    )

    /**
     * The only style using `bodyFontFamily`, at 22sp with a line height of 24.2sp, which is 1.1 ×
     * the size.
     */
    @JvmStatic
    val Typography.overlineTextStyle: TextStyle get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = bodyFontFamily,
        fontSize = 22.sp,
        letterSpacing = 1.28.sp,
        lineHeight = 24.2.sp
    )

    /** The body text style of the app's typography. */
    @JvmStatic
    val body: TextStyle get() = appTypography.bodyTextStyle

    /** [style] in bold. */
    @JvmStatic
    fun bold(style: TextStyle): TextStyle =
        TextStyle(color = style.color, fontSize = style.fontSize, fontWeight = FontWeight.Bold, fontFamily = style.fontFamily, letterSpacing = style.letterSpacing, lineHeight = style.lineHeight)

    /** The app's typography. */
    @JvmStatic
    val typography: Typography get() = appTypography

    /** The title text style of [typography]. */
    @JvmStatic
    fun title(typography: Typography): TextStyle = typography.titleTextStyle

    /** The body text style of [typography]. */
    @JvmStatic
    fun body(typography: Typography): TextStyle = typography.bodyTextStyle
}
