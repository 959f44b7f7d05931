@file:JvmName("MeasurementUtils")

package com.pspdfkit.internal.utilities.measurements

import android.graphics.Matrix
import android.graphics.PointF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.annotations.measurements.Scale.UnitFrom
import com.pspdfkit.annotations.measurements.Scale.UnitTo
import com.pspdfkit.internal.core.NativeSignatureMapper
import com.pspdfkit.internal.jni.NativeMeasurementCalculator
import com.pspdfkit.internal.utilities.toArrayList
import com.pspdfkit.internal.utilities.MatrixPointUtils
import kotlin.math.abs

/**
 * Calculates the measurement values from a list of PDF points.
 *
 * @param pdfPoints The list of points in PDF coordinates.
 * @return The measured value with its label, or `null` if there are no points.
 */
internal fun calculateMeasurementValue(
    measurementProperties: MeasurementProperties,
    pdfPoints: List<PointF>,
): MeasurementLabelValue? {
    // An empty list has no measurement, so the caller gets null instead of a zero label.
    if (pdfPoints.isEmpty()) {
        return null
    }

    val scale = measurementProperties.scale
    // The list is copied before it goes to the native calculator, so the caller's list is never
    // the one passed on.
    val pointsWithDuplicateLastPoint = pdfPoints.toArrayList()
    val nativeScale = NativeSignatureMapper.toNativeScale(scale)
    // The `when` covers every mode, so a new mode fails to compile here until it is handled.
    val measurementValue = when (measurementProperties.mode) {
        MeasurementMode.DISTANCE, MeasurementMode.PERIMETER ->
            NativeMeasurementCalculator.getMeasurementDistance(pointsWithDuplicateLastPoint, nativeScale)
        MeasurementMode.AREA ->
            NativeMeasurementCalculator.getMeasurementArea(pointsWithDuplicateLastPoint, nativeScale)
    }

    // A NaN result, for example from too few points for an area, is shown and stored as 0 so the
    // label never reads NaN.
    val validMeasurementValue = if (measurementValue.isNaN()) 0.0f else measurementValue.toFloat()
    return MeasurementLabelValue(
        MeasurementLabelBuilder.buildLabel(measurementProperties, validMeasurementValue),
        validMeasurementValue,
    )
}

/**
 * Calculates the measurement values from a list of View coordinate points.
 */
internal fun calculateMeasurementFromViewPoints(
    measurementProperties: MeasurementProperties,
    pageScale: Float,
    viewPoints: List<PointF>,
    viewPointsToPdfPointsTransformationMatrix: Matrix,
): MeasurementLabelValue? {
    // Returns null before any matrix work when there are no points.
    if (viewPoints.isEmpty()) {
        return null
    }

    val pdfPoints = ArrayList<PointF>()
    for (viewPoint in viewPoints) {
        // Each point is mapped to PDF space and has the page zoom removed, so the result does not
        // depend on the current zoom level.
        val pdfPoint = MatrixPointUtils.getUnscaledViewPointAsPdfPoint(
            viewPoint,
            viewPointsToPdfPointsTransformationMatrix,
            pageScale,
        )
        pdfPoints.add(pdfPoint)
    }
    return calculateMeasurementValue(measurementProperties, pdfPoints)
}

/**
 * Returns the appropriate [MeasurementMode] for a given [AnnotationType].
 * `null` is returned if the [AnnotationType] does not support measurements.
 */
internal fun getMeasurementMode(annotationType: AnnotationType): MeasurementMode? {
    // Keep in step with `MeasurementFormat.measurableAnnotationTypes`, which lists the same five
    // types.
    return when (annotationType) {
        AnnotationType.LINE -> MeasurementMode.DISTANCE
        AnnotationType.POLYLINE -> MeasurementMode.PERIMETER
        AnnotationType.POLYGON -> MeasurementMode.AREA
        AnnotationType.CIRCLE -> MeasurementMode.AREA
        AnnotationType.SQUARE -> MeasurementMode.AREA
        else -> null
    }
}

/**
 * Calculates area of a circular annotation.
 */
internal fun calculateCircularAreaValue(
    measurementProperties: MeasurementProperties,
    width: Float,
    height: Float,
): MeasurementLabelValue {
    val scale = measurementProperties.scale
    // Width and height are made absolute so a shape dragged in a negative direction still gives a
    // positive area.
    val area = NativeMeasurementCalculator.getMeasurementCircularArea(
        abs(width.toDouble()),
        abs(height.toDouble()),
        NativeSignatureMapper.toNativeScale(scale),
    )
    // This path has no NaN check, unlike `calculateMeasurementValue`.
    val validMeasurementValue = area.toFloat()
    return MeasurementLabelValue(
        MeasurementLabelBuilder.buildLabel(measurementProperties, validMeasurementValue),
        validMeasurementValue,
    )
}

/**
 * Checks whether the given [AnnotationType] is a square or a circle.
 */
internal fun isAreaAnnotationType(annotationType: AnnotationType): Boolean {
    // Circles and squares take their area from width and height, not from a list of points.
    return annotationType == AnnotationType.SQUARE || annotationType == AnnotationType.CIRCLE
}

/**
 * Returns label suffix for the selected unit of measurement.
 */
internal fun getUnitLabel(mode: MeasurementMode?, unit: UnitTo?): String {
    return buildUnitSuffix(mode, unit)
}

/**
 * Returns unit label for the measurement mode.
 */
private fun buildUnitSuffix(measurementMode: MeasurementMode?, unitTo: UnitTo?): String {
    // A null unit turns into the text "null" here, not into an empty suffix.
    val unitTo = unitTo.toString()
    return when (measurementMode) {
        // Thin space before the unit, superscript two for areas.
        MeasurementMode.AREA -> "\u2009${unitTo}\u00b2"
        else -> "\u2009${unitTo}"
    }
}

/**
 * Updates the unit from, keeping other properties unchanged.
 */
internal fun withUnitFrom(unitFrom: UnitFrom, sourceScale: Scale): Scale {
    // `Scale` is rebuilt, not changed in place; the `withX` helpers each replace exactly one of
    // the four fields.
    return Scale(sourceScale.valueFrom, unitFrom, sourceScale.valueTo, sourceScale.unitTo)
}

/**
 * Updates the unit to, keeping other properties unchanged.
 */
internal fun withUnitTo(unitTo: UnitTo, sourceScale: Scale): Scale {
    return Scale(sourceScale.valueFrom, sourceScale.unitFrom, sourceScale.valueTo, unitTo)
}

/**
 * Updates the value from, keeping other properties unchanged.
 */
internal fun withValueFrom(valueFrom: Float, sourceScale: Scale): Scale {
    return Scale(valueFrom, sourceScale.unitFrom, sourceScale.valueTo, sourceScale.unitTo)
}

/**
 * Updates the value to, keeping other properties unchanged.
 */
internal fun withValueTo(valueTo: Float, sourceScale: Scale): Scale {
    return Scale(sourceScale.valueFrom, sourceScale.unitFrom, valueTo, sourceScale.unitTo)
}
