package com.pspdfkit.internal.views.page.handler.styling

import android.content.Context
import com.pspdfkit.R
import v1.ColorResolver

/**
 * Contains styling of helper line. Helpers lines are displays when multiple points need
 * to be on the same line. I.e forced line or snap to angle in creation of lines or rectangle like shapes
 */
internal class HelperLineStyle(private val context: Context) {
    private val helperLineColor: Int

    init {
        // Reading styling for correctly styling the helper lines according  to theming configuration.
        val defaultStyle = context.theme?.obtainStyledAttributes(
            null,
            R.styleable.pspdf__HelperLine,
            R.attr.pspdf__helperLineStyle,
            R.style.PSPDFKit_HelperLine
        )

        // When the theme is absent or the attribute is unset, the color falls back to the library
        // red, so the result is never left unassigned.
        helperLineColor =
            defaultStyle?.getColor(
                R.styleable.pspdf__HelperLine_pspdf__helperLineColor,
                ColorResolver.getColor(context, R.color.pspdf__red)
            ) ?: ColorResolver.getColor(context, R.color.pspdf__red)
    }

    /**
     * Resolved once at construction, so a theme change afterwards is not picked up by this
     * instance.
     */
    fun getHelperLineColor(): Int {
        return helperLineColor
    }
}
