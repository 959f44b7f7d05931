/*
 * Configures the shared text-markup base for squiggly annotations. It passes the SQUIGGLY tool,
 * the squiggly group and a factory that builds an empty SquigglyAnnotation on the given page
 * index. The base calls that factory only when some text rects are selected.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.SquigglyAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class SquigglyModeHandler(handler: AnnotationCreationHandler, toolVariant: AnnotationToolVariant) : AnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.SQUIGGLY,
    AnnotationGroup.SQUIGGLY_ANNOTATIONS,
    { SquigglyAnnotation(it, emptyList()) },
) {
    companion object {
        /** The handler's annotation factory, as the merged lambda class calls it. */
        @JvmStatic
        fun createSquigglyAnnotation2(pageIndex: Int) = SquigglyAnnotation(pageIndex, emptyList())
    }
}
