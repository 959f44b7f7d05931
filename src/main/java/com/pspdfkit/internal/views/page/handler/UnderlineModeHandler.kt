/*
 * Configures the shared text-markup base for underline annotations. It passes the UNDERLINE tool,
 * the underline group and a factory that builds an empty UnderlineAnnotation on the given page
 * index. The base calls that factory only when some text rects are selected.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.UnderlineAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class UnderlineModeHandler(handler: AnnotationCreationHandler, toolVariant: AnnotationToolVariant) : AnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.UNDERLINE,
    AnnotationGroup.UNDERLINE_ANNOTATIONS,
    { UnderlineAnnotation(it, emptyList()) },
) {
    companion object {
        /** The handler's annotation factory, as the merged lambda class calls it. */
        @JvmStatic
        fun createUnderlineAnnotation2(pageIndex: Int) = UnderlineAnnotation(pageIndex, emptyList())
    }
}
