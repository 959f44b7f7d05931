/*
 * Builds the redaction annotation configuration for the REDACTION tool. It supports six
 * properties: color, fill color, outline color, repeat overlay text, overlay text and the
 * annotation note. build() applies defaults and then wraps the collected properties in the impl.
 */
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.RedactionAnnotationConfiguration
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

/**
 * Implements [RedactionAnnotationConfiguration.Builder].
 */
internal class RedactionAnnotationConfigurationBuilder(context: Context) : AnnotationConfigurationBuilder<RedactionAnnotationConfiguration.Builder>(context,
    AnnotationTool.REDACTION,
    AnnotationProperty.COLOR,
    AnnotationProperty.FILL_COLOR,
    AnnotationProperty.OUTLINE_COLOR,
    AnnotationProperty.REPEAT_OVERLAY_TEXT,
    AnnotationProperty.OVERLAY_TEXT,
    AnnotationProperty.ANNOTATION_NOTE), RedactionAnnotationConfiguration.Builder {

  override fun build(): RedactionAnnotationConfiguration {
    // Runs before the impl is made, so whatever it sets becomes part of the built configuration.
    applyDefaults()
    return RedactionAnnotationConfigurationImpl(properties)
  }
}
