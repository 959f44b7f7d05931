/*
 * Resolves the main toolbar's background, text color and popup theme from the main toolbar style,
 * then the title overlay color from the activity overlay style, once at construction. The two
 * attribute arrays are read one after the other, and each is recycled before the next is obtained.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.pspdfkit.R

internal class MainToolbarTheme(private val context: Context) {

    @ColorInt
    val backgroundColor: Int

    @ColorInt
    val textColor: Int

    @StyleRes
    val toolbarPopupTheme: Int

    @ColorInt
    val activityTitleOverlayColor: Int

    init {
        val mainToolbarAttributes = getMainToolbarAttributes(context)
        backgroundColor = mainToolbarAttributes.getColorOrThemeAttr(
            context,
            R.styleable.pspdf__MainToolbar_pspdf__backgroundColor,
            R.attr.colorPrimary,
            R.color.pspdf__color
        )
        textColor = mainToolbarAttributes.getColorOrDefault(
            context,
            R.styleable.pspdf__MainToolbar_pspdf__textColor,
            R.color.pspdf__color_white
        )
        // The fallback is the library's popup style, used when the style names no popup theme.
        toolbarPopupTheme = mainToolbarAttributes.getResourceId(
            R.styleable.pspdf__MainToolbar_pspdf__toolbarPopupTheme,
            R.style.PSPDFKit_ToolbarPopupTheme
        )
        mainToolbarAttributes.recycle()

        // The overlay style has no fallback style resource, so if the theme names none the
        // attribute is unset and the color becomes white.
        val overlayAttributes = getPdfActivityOverlayAttributes(context)
        activityTitleOverlayColor = overlayAttributes.getColorOrDefault(context, R.styleable.pspdf__PdfActivityOverlay_pspdf__activityTitleOverlayColor, R.color.pspdf__color_white)
        overlayAttributes.recycle()
    }
}
