// Stand-in for the SDK's builder base of tools that offer one property (note, sound, stamp).
package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.AnnotationProperty

abstract class SinglePropertyConfigurationBuilder<T>(property: AnnotationProperty) {
    protected val properties = AnnotationProperties().apply {
        put(ConfigurationKey.SUPPORTED_PROPERTIES, setOf(property))
    }
}
