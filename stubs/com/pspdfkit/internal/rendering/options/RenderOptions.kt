// Stand-in for the SDK's page render options: which page of which document, and how it looks.
package com.pspdfkit.internal.rendering.options

import com.pspdfkit.document.PdfDocument

data class RenderOptions(
    val document: PdfDocument,
    val pageIndex: Int,
    val paperColor: Int,
    val invertColors: Boolean = false,
    val toGrayscale: Boolean = false,
    val formHighlightColor: Int = 0,
    val formItemHighlightColor: Int = 0,
    val formRequiredFieldBorderColor: Int = 0,
    val signHereOverlayBackgroundColor: Int = 0,
    val showSignHereOverlay: Boolean = false,
    val redactionAnnotationPreviewEnabled: Boolean = false,
    val excludedAnnotationTypes: List<Any> = emptyList(),
    val drawables: List<Any> = emptyList(),
)
