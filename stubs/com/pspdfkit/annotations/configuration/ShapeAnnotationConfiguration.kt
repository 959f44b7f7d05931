// Stand-in for the SDK's configuration of the shape tools (square, circle, line, polygon...); builder() makes the SDK's builder.
package com.pspdfkit.annotations.configuration

import android.content.Context
import com.pspdfkit.internal.annotations.configuration.ShapeAnnotationConfigurationBuilder
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

interface ShapeAnnotationConfiguration : AnnotationColorConfiguration, AnnotationFillColorConfiguration, AnnotationThicknessConfiguration,
    AnnotationBorderStyleConfiguration, AnnotationAlphaConfiguration, AnnotationPreviewConfiguration {
    interface Builder {
        fun build(): ShapeAnnotationConfiguration
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, annotationTool: AnnotationTool): Builder = ShapeAnnotationConfigurationBuilder(context, annotationTool)
    }
}
