// Stands in for the SDK's thickness configuration of a tool: the range offered.
package com.pspdfkit.annotations.configuration

interface AnnotationThicknessConfiguration : AnnotationConfiguration {
    /**
     * Fixed at 1 to 40 in this stub; the SDK returns the range the tool's configuration was built
     * with.
     */
    fun getMinThickness(): Float = 1f

    fun getMaxThickness(): Float = 40f
}
