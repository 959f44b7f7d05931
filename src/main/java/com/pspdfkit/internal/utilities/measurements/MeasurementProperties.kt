/*
 * Bundles a scale, precision, measurement mode and optional secondary unit for measurement
 * calculations, and exposes the scale and precision through the ScaleAndPrecision overrides.
 */
package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.annotations.measurements.ScaleAndPrecision
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit

/**
 * Contains properties used during the calculation of measurements.
 */
internal data class MeasurementProperties(
    val measurementScale: Scale,
    val measurementPrecision: MeasurementPrecision,
    val mode: MeasurementMode,
    val secondaryUnit: SecondaryMeasurementUnit?,
) : ScaleAndPrecision() {
    /**
     * Reads straight from the constructor value, so scale and measurementScale always match.
     */
    override val scale: Scale
        get() = measurementScale

    /**
     * Same for precision.
     */
    override val precision: MeasurementPrecision
        get() = measurementPrecision
}
