// Stands in for the SDK's factory of render options for a page rendered into a given bitmap (thumbnails, edited pages).
package com.pspdfkit.internal.rendering.options

import android.graphics.Bitmap
import android.graphics.RectF
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.jni.NativeDocumentEditor
import com.pspdfkit.internal.model.InternalDocument

object RenderOptionsFactory {
    /**
     * Options rendering the whole page into the bitmap with the configuration's colours. This renderer draws whole
     * pages only (region) and keeps no render cache (cacheVersion); annotations are left out only by type.
     */
    @JvmStatic
    fun create(
        document: NativeDocument,
        pageIndex: Int,
        bitmap: Bitmap,
        region: RectF?,
        configuration: PageRenderConfiguration,
        priority: Int,
        documentEditor: NativeDocumentEditor?,
        renderAnnotations: Boolean,
        excludedAnnotationTypes: List<AnnotationType>,
        drawables: List<Any>,
        cacheVersion: Int?,
    ): RenderOptions = RenderOptions(
        InternalDocument(document), pageIndex, configuration.paperColor,
        configuration.invertColors, configuration.toGrayscale, configuration.formHighlightColor,
        configuration.formItemHighlightColor, configuration.formRequiredFieldBorderColor,
        configuration.signHereOverlayBackgroundColor, configuration.showSignHereOverlay,
        excludedAnnotationTypes = if (renderAnnotations) excludedAnnotationTypes else AnnotationType.values().toList(),
        drawables = drawables, size = android.util.Size(bitmap.width, bitmap.height), priority = priority,
        bitmap = bitmap, documentEditor = documentEditor,
    )
}
