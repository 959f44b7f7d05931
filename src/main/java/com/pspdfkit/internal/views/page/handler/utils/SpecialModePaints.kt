/*
 * Builds the paints and the creation view that an annotation creation handler draws with. Each
 * call returns a new object configured from the handler. All three paint factories apply the same
 * color filter from the configuration's grayscale and invert-colors flags. As a result, the
 * drawing feedback is shown in the same display mode as the page.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.graphics.Paint
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.ui.inspector.InspectorColor
import com.pspdfkit.internal.utilities.GraphicsUtils
import com.pspdfkit.internal.views.annotations.AnnotationCreationView

/** Provides Paint and annotation view used in `AnnotationCreationHandler`. */
internal object SpecialModePaints {
    /**
     * A filled, anti-aliased and dithered paint whose color is the inspector's current color, read
     * from the handler's editor context.
     */
    @JvmStatic
    fun createPaint(handler: AnnotationCreationHandler): Paint {
        val drawPaint = Paint()
        drawPaint.style = Paint.Style.FILL
        drawPaint.color = InspectorColor(handler.editorContext).color
        drawPaint.isAntiAlias = true
        drawPaint.isDither = true
        drawPaint.colorFilter = GraphicsUtils.createColorFilter(
            handler.configuration.isToGrayscale(),
            handler.configuration.isInvertColors()
        )

        return drawPaint
    }

    /** The eraser's circle: a light translucent fill, with the configuration's color filter. */
    @JvmStatic
    fun createFillPaint(handler: AnnotationCreationHandler): Paint {
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.style = Paint.Style.FILL
        // ARGB white with an alpha of 0x40, which is 64 of 255, or about 25 percent opacity.
        fillPaint.color = 0x40FFFFFF
        fillPaint.colorFilter = GraphicsUtils.createColorFilter(handler.configuration.isToGrayscale(), handler.configuration.isInvertColors())
        return fillPaint
    }

    /** The eraser circle's outline: a thin gray stroke, with the configuration's color filter. */
    @JvmStatic
    fun createBorderPaint(handler: AnnotationCreationHandler): Paint {
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1f
        // The literal exceeds Int's range and is typed as Long in Kotlin, hence the toInt(); the
        // result is opaque mid-gray.
        borderPaint.color = 0xFF808080.toInt()
        borderPaint.colorFilter = GraphicsUtils.createColorFilter(handler.configuration.isToGrayscale(), handler.configuration.isInvertColors())
        return borderPaint
    }

    @JvmStatic
    fun createAnnotationView(handler: AnnotationCreationHandler): AnnotationCreationView {
        // A new view is created on every call from the handler's editor context and configuration.
        val editorContext = handler.editorContext
        val config = handler.configuration
        return AnnotationCreationView(editorContext, config, null)
    }
}
