// Stand-in for the SDK's builder base of a tool configuration: the offered properties, and the defaults
// that fill every offered property the caller left unset.
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import android.graphics.Color
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.ui.inspector.views.BorderStylePreset
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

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
        for (property in supported) {
            val (key, value) = when (property) {
                AnnotationProperty.COLOR -> ConfigurationKey.DEFAULT_COLOR to Color.BLACK
                AnnotationProperty.FILL_COLOR -> ConfigurationKey.DEFAULT_FILL_COLOR to Color.TRANSPARENT
                AnnotationProperty.OUTLINE_COLOR -> ConfigurationKey.DEFAULT_OUTLINE_COLOR to Color.RED
                AnnotationProperty.THICKNESS -> ConfigurationKey.DEFAULT_THICKNESS to 1f
                AnnotationProperty.BORDER_STYLE -> ConfigurationKey.DEFAULT_BORDER_STYLE to BorderStylePreset.SOLID
                AnnotationProperty.ANNOTATION_ALPHA -> ConfigurationKey.DEFAULT_ALPHA to 1f
                AnnotationProperty.OVERLAY_TEXT -> ConfigurationKey.DEFAULT_OVERLAY_TEXT to ""
                AnnotationProperty.REPEAT_OVERLAY_TEXT -> ConfigurationKey.DEFAULT_REPEAT_OVERLAY_TEXT to false
                AnnotationProperty.ANNOTATION_NOTE -> continue
            }
            if (properties.get(key) == null) properties.put(key, value)
        }
    }
}
