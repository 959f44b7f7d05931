// Stand-in for the SDK's base of the tool configurations: reads the offered properties and defaults from the built values.
package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.AnnotationProperty

open class AnnotationConfiguration(protected val properties: AnnotationProperties) :
    com.pspdfkit.annotations.configuration.AnnotationConfiguration {
    @Suppress("UNCHECKED_CAST")
    override fun getSupportedProperties(): Set<AnnotationProperty> =
        properties.get(ConfigurationKey.SUPPORTED_PROPERTIES) as? Set<AnnotationProperty> ?: emptySet()

    override fun getDefaultColor(): Int? = properties.get(ConfigurationKey.DEFAULT_COLOR) as Int?

    override fun getDefaultFillColor(): Int? = properties.get(ConfigurationKey.DEFAULT_FILL_COLOR) as Int?

    override fun getDefaultThickness(): Float? = properties.get(ConfigurationKey.DEFAULT_THICKNESS) as Float?

    override fun getDefaultAlpha(): Float? = properties.get(ConfigurationKey.DEFAULT_ALPHA) as Float?
}
