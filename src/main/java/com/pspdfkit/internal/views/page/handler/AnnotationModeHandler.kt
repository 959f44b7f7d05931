/*
 * Gives the text-markup tools one shared base. A subclass supplies a tool, an annotation group and
 * a factory that takes a page index. This class reports the tool and group to its base class and
 * calls the factory when text is selected.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal abstract class AnnotationModeHandler(
        handler: AnnotationCreationHandler,
        toolVariant: AnnotationToolVariant,
        private val tool: AnnotationTool,
        private val type: AnnotationGroup,
        private val annotationCreator: (Int) -> BaseRectsAnnotation) :
        BaseModeHandler(handler, toolVariant) {

    override fun getAnnotationTool(): AnnotationTool = tool

    override fun getAnnotationType(): AnnotationGroup = type

    /**
     * Returns null when no text rects are selected. Otherwise the factory builds the annotation
     * for this handler's page; the rects themselves are not passed to the factory here.
     */
    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation? = if (selectedTextRects.isNotEmpty()) annotationCreator(pageIndex) else null

    companion object {
        @JvmStatic
        fun createAnnotation2(pageIndex: Int): BaseRectsAnnotation =
            throw UnsupportedOperationException("AnnotationModeHandler.createAnnotation2 is not in this build")
    }
}
