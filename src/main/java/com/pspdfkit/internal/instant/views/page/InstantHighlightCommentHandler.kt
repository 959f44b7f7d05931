/*
 * Text-markup creation mode for the Instant highlight comment tool. Each highlight it creates is
 * flagged as the root of an Instant comment. Once added, the highlight is not selected but opened
 * straight in the annotation editor.
 */
package com.pspdfkit.internal.instant.views.page

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.views.page.handler.TextMarkupModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class InstantHighlightCommentHandler(handler: AnnotationCreationHandler, toolVariant: AnnotationToolVariant) :
    TextMarkupModeHandler(handler, toolVariant) {

    override fun getAnnotationTool(): AnnotationTool {
        return AnnotationTool.INSTANT_HIGHLIGHT_COMMENT
    }

    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation? {
        val highlightAnnotation = super.createAnnotation(selectedTextRects)
        // A null result from the superclass is returned unchanged, without marking.
        highlightAnnotation?.let { it.internal.markAsInstantCommentRoot() }
        return highlightAnnotation
    }

    override fun onAnnotationAdded(addedAnnotation: BaseRectsAnnotation, handler: AnnotationCreationHandler) {
        super.onAnnotationAdded(addedAnnotation, handler)
        // The superclass handling runs first, and then the new annotation is opened for editing.
        handler.showAnnotationEditor(addedAnnotation)
    }

    /**
     * Returning false skips selection after creation; the editor opened in onAnnotationAdded is
     * shown instead.
     */
    override fun shouldSelectAnnotationAfterCreation(): Boolean {
        return false
    }
}
