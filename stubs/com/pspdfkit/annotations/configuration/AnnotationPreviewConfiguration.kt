// Stands in for the SDK's preview configuration of a tool: whether the inspector shows a preview.
package com.pspdfkit.annotations.configuration

interface AnnotationPreviewConfiguration : AnnotationConfiguration {
    /**
     * Always true in this stub; in the SDK, the tool's configuration sets it.
     */
    val isPreviewEnabled: Boolean get() = true
}
