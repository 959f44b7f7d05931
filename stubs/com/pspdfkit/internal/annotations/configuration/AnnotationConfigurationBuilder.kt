// Stand-in for the SDK's builder base of a tool configuration: the offered properties, and the tool's
// default style (from the annotation preferences) for every offered property the caller left unset.
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

abstract class AnnotationConfigurationBuilder<T>(
    protected val context: Context,
    protected val annotationTool: AnnotationTool,
    vararg supportedProperties: AnnotationProperty,
) {
    private val supported = supportedProperties.toSet()

    protected val properties = AnnotationProperties().apply {
        put(ConfigurationKey.SUPPORTED_PROPERTIES, supported)
    }

    /** Puts the default value of each offered property that has none yet. */
    protected fun applyDefaults() {
        val defaults = AnnotationPreferencesManager()
        val variant = AnnotationToolVariant.defaultVariant()
        for (property in supported) {
            val (key, value) = when (property) {
                AnnotationProperty.COLOR -> ConfigurationKey.DEFAULT_COLOR to defaults.getColor(annotationTool, variant)
                AnnotationProperty.FILL_COLOR -> ConfigurationKey.DEFAULT_FILL_COLOR to defaults.getFillColor(annotationTool, variant)
                AnnotationProperty.OUTLINE_COLOR -> ConfigurationKey.DEFAULT_OUTLINE_COLOR to defaults.getOutlineColor(annotationTool, variant)
                AnnotationProperty.THICKNESS -> ConfigurationKey.DEFAULT_THICKNESS to defaults.getThickness(annotationTool, variant)
                AnnotationProperty.BORDER_STYLE -> ConfigurationKey.DEFAULT_BORDER_STYLE to defaults.getBorderStylePreset(annotationTool, variant)
                AnnotationProperty.ANNOTATION_ALPHA -> ConfigurationKey.DEFAULT_ALPHA to defaults.getAlpha(annotationTool, variant)
                AnnotationProperty.OVERLAY_TEXT -> ConfigurationKey.DEFAULT_OVERLAY_TEXT to defaults.getOverlayText(annotationTool, variant)
                AnnotationProperty.REPEAT_OVERLAY_TEXT -> ConfigurationKey.DEFAULT_REPEAT_OVERLAY_TEXT to defaults.getRepeatOverlayText(annotationTool, variant)
                else -> continue
            }
            if (properties.get(key) == null) properties.put(key, value)
        }
    }
}
