// Stands in for the SDK's opacity configuration of a tool: the range offered.
package com.pspdfkit.annotations.configuration

interface AnnotationAlphaConfiguration : AnnotationConfiguration {
    fun getMinAlpha(): Float = 0.1f

    fun getMaxAlpha(): Float = 1f
}
