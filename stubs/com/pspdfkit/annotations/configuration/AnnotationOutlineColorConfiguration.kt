// Stands in for the SDK's outline colour configuration of a tool: the colours offered.
package com.pspdfkit.annotations.configuration

interface AnnotationOutlineColorConfiguration : AnnotationConfiguration {
    /**
     * Always the registry's colour list in this stub; the SDK returns the colours the tool's
     * configuration was built with.
     */
    fun getAvailableOutlineColors(): List<Int> = AnnotationConfigurationRegistry.COLORS
}
