/*
 * Resolves the four frame colors for text blocks in content editing: normal and edited, each in a
 * plain and an inverted variant. All four are read once at construction from the content-editing
 * style. A color the style leaves unset falls back to the theme's colorPrimary. An unset inverted
 * variant is derived from the already resolved plain color.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import androidx.annotation.ColorInt
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.GraphicsUtils
import com.pspdfkit.internal.utilities.ThemeUtils

internal class ContentEditingTheme(context: Context) {

    @ColorInt
    val textBlockFrameColor: Int

    @ColorInt
    val editedTextBlockFrameColor: Int

    @ColorInt
    val textBlockFrameColorInvertedMode: Int

    @ColorInt
    val editedTextBlockFrameColorInvertedMode: Int

    init {
        val themeAttributes = context.theme.obtainStyledAttributes(
            null,
            R.styleable.pspdf__ContentEditing,
            R.attr.pspdf__contentEditingStyle,
            R.style.PSPDFKit_ContentEditing
        )
        textBlockFrameColor = themeAttributes.getColor(
            R.styleable.pspdf__ContentEditing_pspdf__textBlockFrameColor,
            ThemeUtils.getThemeAttributeData(context, R.attr.colorPrimary)
        )
        editedTextBlockFrameColor = themeAttributes.getColor(
            R.styleable.pspdf__ContentEditing_pspdf__editedTextBlockFrameColor,
            ThemeUtils.getThemeAttributeData(context, R.attr.colorPrimary)
        )
        // Derived from the resolved textBlockFrameColor, so a style that sets only the plain
        // color, say red, gets GraphicsUtils.invertColor of red here rather than of colorPrimary.
        textBlockFrameColorInvertedMode = themeAttributes.getColor(
            R.styleable.pspdf__ContentEditing_pspdf__textBlockFrameColorInvertedMode,
            GraphicsUtils.invertColor(textBlockFrameColor)
        )
        editedTextBlockFrameColorInvertedMode = themeAttributes.getColor(
            R.styleable.pspdf__ContentEditing_pspdf__editedTextBlockFrameColorInvertedMode,
            GraphicsUtils.invertColor(editedTextBlockFrameColor)
        )
        themeAttributes.recycle()
    }
}
