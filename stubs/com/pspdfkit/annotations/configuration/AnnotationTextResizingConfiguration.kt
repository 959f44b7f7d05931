// Stand-in for the SDK's text resizing configuration of a tool: whether a text box grows with its text, each way.
package com.pspdfkit.annotations.configuration

interface AnnotationTextResizingConfiguration : AnnotationConfiguration {
    val isHorizontalResizingEnabled: Boolean

    val isVerticalResizingEnabled: Boolean
}
