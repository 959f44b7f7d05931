/*
 * Reads three measurement tool colors from the measurement tools style, falling back for each
 * color to a library color when the style sets none.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R

internal class MeasurementToolTheme(private val context: Context) {

    /**
     * Must stay declared above the color properties, since property initializers run in
     * declaration order and each color reads from this array.
     */
    private val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
        null,
        R.styleable.pspdf__MeasurementTool,
        R.attr.pspdf__measurementToolsStyle,
        R.style.PSPDFKit_MeasurementTools
    )

    @ColorInt
    val measurementValuePopupBackgroundColor = styledAttributes.getColor(
        R.styleable.pspdf__MeasurementTool_pspdf__measurementValuePopupBackgroundColor,
        ContextCompat.getColor(context, R.color.pspdf__measurement_popup_value_background)
    )

    @ColorInt
    val scaleListItemBackgroundColor = styledAttributes.getColor(
        R.styleable.pspdf__MeasurementTool_pspdf__scaleListItemBackgroundColor,
        ContextCompat.getColor(context, R.color.pspdf__color_white)
    )

    /**
     * Like the other two colors, this one is read once when the object is built and does not
     * follow later theme changes.
     */
    @ColorInt
    val scaleListItemCheckColor = styledAttributes.getColor(
        R.styleable.pspdf__MeasurementTool_pspdf__scaleListItemCheckColor,
        ContextCompat.getColor(context, R.color.pspdf__color_dark_blue)
    )
}
