/*
 * Creates distance-measuring line annotations, and also the line drawn by the scale calibration
 * tool. The tool given to the constructor fixes calibrationMode once. isCalibrationMode and
 * isCalibrationLine both report that flag. createAnnotation uses it to choose between two styles:
 * a calibration line in the theme's primary color with the default scale and precision, or a
 * normal line with the handler's configured scale and precision. onLineDrawn passes the endpoints
 * to PointUtils.updateLine.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.PointF
import android.util.TypedValue
import com.pspdfkit.R
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import lineends.LineEndPair
import com.pspdfkit.internal.annotations.shapes.LineShape
import com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotation2
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class LineMeasurementHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant,
    private val annotationTool: AnnotationTool
) : BaseShapeModeHandler<LineAnnotation2?>(handler, toolVariant) {
    /**
     * The tool comes from the constructor, so one class serves both distance and calibration
     * tools.
     */
    override fun getAnnotationTool(): AnnotationTool = annotationTool

    private val calibrationMode: Boolean

    init {
        // Computed once at construction; a different tool needs a new handler instance.
        calibrationMode = annotationTool == AnnotationTool.MEASUREMENT_SCALE_CALIBRATION
    }

    override fun onLineDrawn(
        startPoint: PointF?,
        endPoint: PointF?
    ) {
        // If either point is null, the line is left unchanged.
        if (startPoint != null && endPoint != null) {
            PointUtils.updateLine(startPoint, endPoint)
        }
    }

    override fun getAnnotationType(): AnnotationGroup? {
        return AnnotationGroup.LINE_ANNOTATIONS
    }

    override fun isCalibrationMode(): Boolean {
        return calibrationMode
    }

    override fun createAnnotation(): LineAnnotation2 {
        val shape: LineShape = LineShape(
            handler.color,
            handler.fillColor,
            handler.getThickness(),
            handler.getAlpha(),
            handler.getBorderStylePreset(),
            LineEndPair(handler.getLineEnds().first, handler.getLineEnds().second)
        )

        if (calibrationMode) {
            // Calibration lines use the theme's primary color and the default measurement configuration.
            val value = TypedValue()
            // With resolveRefs set to true, attribute references are followed, so value.data holds
            // the final color rather than a reference.
            handler.editorContext.theme.resolveAttribute(R.attr.colorPrimary, value, true)
            shape.strokeColor = value.data
            // The handler's measurementValueConfiguration is ignored here, so the user's current
            // scale has no effect on the calibration line.
            val defaultConfiguration = MeasurementValueConfiguration.defaultConfiguration()

            shape.measurement =
                MeasurementProperties(
                    defaultConfiguration.scale,
                    defaultConfiguration.precision,
                    MeasurementMode.DISTANCE,
                    handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
                )

            // Returns the subclass so that createCalibrationLine on this annotation produces a
            // calibration line annotation.
            return CalibrationLineAnnotation(shape)
        } else {
            // Ordinary distance lines measure with the user's configured scale and precision.
            shape.measurement =
                MeasurementProperties(
                    handler.measurementValueConfiguration.getScale(),
                    handler.measurementValueConfiguration.getPrecision(),
                    MeasurementMode.DISTANCE,
                    handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
                )

            return LineAnnotation2(shape)
        }
    }

    /**
     * Reports the same flag as isCalibrationMode.
     */
    override fun isCalibrationLine(): Boolean = calibrationMode

    /**
     * Only its createCalibrationLine differs from LineAnnotation2; everything else is inherited.
     */
    class CalibrationLineAnnotation internal constructor(shape: LineShape) : LineAnnotation2(shape) {
        override fun createCalibrationLine(
            pageIndex: Int,
            start: PointF,
            end: PointF
        ): LineAnnotation {
            return LineAnnotation.createCalibrationLineAnnotation(pageIndex, start, end)
        }
    }
}
