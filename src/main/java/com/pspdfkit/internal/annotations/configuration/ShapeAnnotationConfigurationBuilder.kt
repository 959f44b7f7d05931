/*
 * Builds a shape annotation configuration for whichever tool the caller passes, rather than one
 * fixed tool. It supports color, thickness, border style, fill color, note and alpha. build()
 * applies defaults first and then hands the properties to ShapeAnnotationConfigurationImpl.
 */
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.ShapeAnnotationConfiguration
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

/**
 * Implements [ShapeAnnotationConfiguration.Builder].
 */
internal class ShapeAnnotationConfigurationBuilder(
    context: Context, annotationTool: AnnotationTool
) : AnnotationConfigurationBuilder<ShapeAnnotationConfiguration.Builder>(context, annotationTool,
    AnnotationProperty.COLOR,
    AnnotationProperty.THICKNESS,
    AnnotationProperty.BORDER_STYLE,
    AnnotationProperty.FILL_COLOR,
    AnnotationProperty.ANNOTATION_NOTE,
    AnnotationProperty.ANNOTATION_ALPHA), ShapeAnnotationConfiguration.Builder {

  override fun build(): ShapeAnnotationConfiguration {
    // Must come before the constructor call so the impl receives the defaulted property set.
    applyDefaults()
    return ShapeAnnotationConfigurationImpl(properties)
  }
}
