// Stands in for the SDK's text size configuration of a tool: the range offered.
package com.pspdfkit.annotations.configuration

interface AnnotationTextSizeConfiguration : AnnotationConfiguration {
    /**
     * Fixed at 8 to 72 in this stub; the SDK returns the range the tool's configuration was built
     * with.
     */
    fun getMinTextSize(): Float = 8f

    fun getMaxTextSize(): Float = 72f
}
