/*
 * Reads the contextual toolbar's colors once, in the constructor, from the style the theme names
 * through pspdf__contextualToolbarStyle, or from PSPDFKit_ContextualToolbar when it names none.
 * Background, border and submenu colors fall back first to a theme color attribute and then to a
 * library color. Icon and alternate background colors go straight to a library color. When the
 * context has no theme, every color comes from library colors alone.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R

internal class ContextualToolbarTheme(private val context: Context) {

    @ColorInt val backgroundColor: Int
    @ColorInt val borderColor: Int
    @ColorInt val alternateBackgroundColor: Int

    @ColorInt val submenuBackgroundColor: Int
    @ColorInt val submenuBorderColor: Int

    @ColorInt val iconsColor: Int
    @ColorInt var iconsColorActivated: Int
        private set

    init {
        val themeAttributes = context.theme?.obtainStyledAttributes(
            null,
            R.styleable.pspdf__ContextualToolbar,
            R.attr.pspdf__contextualToolbarStyle,
            R.style.PSPDFKit_ContextualToolbar
        )
        if (themeAttributes != null) {
            // The style's value is used only if it holds a color-typed value; otherwise the
            // theme's colorPrimaryDark is used, and only if the theme lacks that too,
            // pspdf__color_dark. The submenu colors follow the same chain with colorPrimary and
            // pspdf__color.
            backgroundColor = themeAttributes.getColorOrThemeAttr(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__backgroundColor,
                R.attr.colorPrimaryDark,
                R.color.pspdf__color_dark
            )

            borderColor = themeAttributes.getColorOrThemeAttr(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__borderColor,
                R.attr.colorPrimaryDark,
                R.color.pspdf__color_dark
            )

            submenuBackgroundColor = themeAttributes.getColorOrThemeAttr(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__submenuBackgroundColor,
                R.attr.colorPrimary,
                R.color.pspdf__color
            )

            submenuBorderColor = themeAttributes.getColorOrThemeAttr(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__submenuBorderColor,
                R.attr.colorPrimary,
                R.color.pspdf__color
            )

            // This color has no theme attribute step: an unset or non-color value goes straight to
            // white.
            iconsColor = themeAttributes.getColorOrDefault(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__iconsColor,
                R.color.pspdf__color_white
            )

            iconsColorActivated = themeAttributes.getColorOrDefault(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__iconsColorActivated,
                R.color.pspdf__color_white
            )

            alternateBackgroundColor = themeAttributes.getColorOrDefault(
                context,
                R.styleable.pspdf__ContextualToolbar_pspdf__alternateBackgroundColor,
                R.color.pspdf__gray_10
            )

            // Recycled only after the last read, since a recycled TypedArray cannot be read again;
            // the else branch obtains no array and has nothing to recycle.
            themeAttributes.recycle()
        } else {
            // Mirrors the last step of each fallback chain above.
            backgroundColor = ContextCompat.getColor(context, R.color.pspdf__color_dark)
            borderColor = ContextCompat.getColor(context, R.color.pspdf__color_dark)

            submenuBackgroundColor = ContextCompat.getColor(context, R.color.pspdf__color)
            submenuBorderColor = ContextCompat.getColor(context, R.color.pspdf__color)

            iconsColor = ContextCompat.getColor(context, R.color.pspdf__color_white)
            iconsColorActivated = ContextCompat.getColor(context, R.color.pspdf__color_white)

            alternateBackgroundColor = ContextCompat.getColor(context, R.color.pspdf__gray_10)
        }
    }
}
