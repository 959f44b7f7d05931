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
    val size: android.util.Size? = null,
    val priority: Int = 0,
    val drawableProviders: List<Any> = emptyList(),
    val isDrawableCacheDirty: Boolean = false,
    /** The bitmap the page is rendered into; [NO_BITMAP] lets the renderer make one. */
    val bitmap: android.graphics.Bitmap = NO_BITMAP,
    /** The pool the bitmap goes back to once let go of; none when it is recycled. */
    val bitmapPool: com.pspdfkit.internal.bitmaps.BitmapPool? = null,
    val excludedAnnotationIds: List<Int> = emptyList(),
    val shouldRenderAnnotations: Boolean = true,
    /** The editor whose pages are rendered (renderEditedPage). */
    val documentEditor: com.pspdfkit.internal.jni.NativeDocumentEditor? = null,
    /** The part of the page rendered: the whole page at a size, shifted by an offset into the bitmap; null renders the page at the options' size. */
    val regionRenderOptions: RegionRenderOptions? = null,
    /** Whether this is the page's first render (nothing shown yet). */
    val isInitialRendering: Boolean = false,
) {
    companion object {
        /** Stands for "no bitmap given" (one shared 1x1 bitmap, never rendered into). */
        @JvmStatic
        val NO_BITMAP: android.graphics.Bitmap by lazy { android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ALPHA_8) }

        /** Options for rendering the page at the size, with the configuration's colours. */
        @JvmStatic
        fun create(
            document: com.pspdfkit.internal.jni.NativeDocument,
            pageIndex: Int,
            size: android.util.Size,
            configuration: com.pspdfkit.configuration.rendering.PageRenderConfiguration,
        ): RenderOptions = RenderOptions(
            com.pspdfkit.internal.model.InternalDocument(document), pageIndex, configuration.paperColor,
            configuration.invertColors, configuration.toGrayscale, configuration.formHighlightColor,
            configuration.formItemHighlightColor, configuration.formRequiredFieldBorderColor,
            configuration.signHereOverlayBackgroundColor, configuration.showSignHereOverlay, size = size,
        )
    }
}
