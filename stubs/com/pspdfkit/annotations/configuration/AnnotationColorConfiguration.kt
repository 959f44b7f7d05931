// Stands in for the SDK's colour configuration of a tool: the colours offered.
package com.pspdfkit.annotations.configuration

interface AnnotationColorConfiguration : AnnotationConfiguration {
    fun getAvailableColors(): List<Int> = AnnotationConfigurationRegistry.COLORS
}
