package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.measurements.Scale

/**
 * Conversion between metric and imperial units.
 *
 */
internal object UnitConverter {

    /** Map of multiplier factors from other units to meters. */
    private val toMetersFactors =
        mapOf(
            Pair(Scale.UnitTo.IN, 0.025400002f),
            Pair(Scale.UnitTo.FT, 0.3048f),
            Pair(Scale.UnitTo.YD, 0.9144027f),
            Pair(Scale.UnitTo.MI, 1609.344f),
            Pair(Scale.UnitTo.MM, 0.001f),
            Pair(Scale.UnitTo.CM, 0.01f),
            Pair(Scale.UnitTo.M, 1f),
            Pair(Scale.UnitTo.KM, 1000f),
        )

    /** Map of multiplier factors from meters to other units. */
    private val fromMetersFactors =
        mapOf(
            Pair(Scale.UnitTo.IN, 39.3701f),
            Pair(Scale.UnitTo.FT, 3.28084f),
            Pair(Scale.UnitTo.YD, 1.09361f),
            Pair(Scale.UnitTo.MI, 0.0006213712f),
            Pair(Scale.UnitTo.MM, 1000f),
            Pair(Scale.UnitTo.CM, 100f),
            Pair(Scale.UnitTo.M, 1f),
            Pair(Scale.UnitTo.KM, 0.001f),
        )

    /**
     * Convert value between units.
     *
     * @param from Source unit.
     * @param to Destination unit.
     * @param value Value to convert.
     * @param isArea Whether the value to convert is an area.
     *
     * @return The converted value.
     *
     * @throws IllegalArgumentException When either the [from] or [to] parameter are not recognized units.
     */
    @Throws(IllegalArgumentException::class)
    fun convertUnits(from: Scale.UnitTo, to: Scale.UnitTo, value: Float, isArea: Boolean): Float {
        // Returning early keeps the value exact, since a round trip through meters with float
        // factors would add rounding error.
        if (from == to) {
            return value
        }

        // The maps cover eight units. Any other Scale.UnitTo value fails here, before any
        // arithmetic runs.
        val toMeterFactor = toMetersFactors[from] ?: throw IllegalArgumentException("Unrecognised unit $from")
        val fromMeterFactor = fromMetersFactors[to] ?: throw IllegalArgumentException("Unrecognised unit $to")

        // An area scales by the square of the length factor. For example, 1 square foot becomes
        // 0.3048 * 0.3048 = 0.0929 square meters, and then 0.0929 * 100 * 100 = 929 square
        // centimeters.
        var convertedValue = value * toMeterFactor
        convertedValue = if (isArea) {
            // Convert twice in case this is an area.
            convertedValue * toMeterFactor
        } else {
            convertedValue
        }
        // Each pair of factors is only an approximate inverse, so converting to a unit and back
        // may not give the starting value exactly.
        convertedValue *= fromMeterFactor
        return if (isArea) {
            // Convert twice in case this is an area.
            convertedValue * fromMeterFactor
        } else {
            convertedValue
        }
    }
}
