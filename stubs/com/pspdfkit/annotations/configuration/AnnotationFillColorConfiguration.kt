// Stands in for the SDK's fill colour configuration of a tool: the colours offered.
package com.pspdfkit.annotations.configuration

interface AnnotationFillColorConfiguration : AnnotationConfiguration {
    fun getAvailableFillColors(): List<Int> = AnnotationConfigurationRegistry.COLORS
}
