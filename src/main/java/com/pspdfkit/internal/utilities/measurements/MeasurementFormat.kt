/*
 * Lists the annotation types that take measurements and turns a float into text with at most five
 * decimal places.
 */
package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.AnnotationType
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.EnumSet

/**
 * Utility class containing formatting tools for measurements.
 */
internal object MeasurementFormat {

    val measurableAnnotationTypes = EnumSet.of(
        AnnotationType.LINE,
        AnnotationType.POLYLINE,
        AnnotationType.POLYGON,
        AnnotationType.CIRCLE,
        AnnotationType.SQUARE,
    )

    /**
     * The optional digits drop trailing zeros, so 2.5 formats as "2.5" and 1.234567 as "1.23457";
     * the separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat("#.#####").apply {
        // Halves round away from zero rather than to the even neighbour.
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * Formats the `value` to proper decimal places.
     */
    @JvmStatic
    fun format2(value: Float): String {
        return decimalFormat.format(value)
    }
}
