/*
 * Configures the shared text-markup base for strike-out annotations. It passes the STRIKEOUT tool,
 * the strike-out group and a factory that builds an empty StrikeOutAnnotation on the given page
 * index. The base calls that factory only when some text rects are selected.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.StrikeOutAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class StrikeOutModeHandler(handler: AnnotationCreationHandler, toolVariant: AnnotationToolVariant) : AnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.STRIKEOUT,
    AnnotationGroup.STRIKEOUT_ANNOTATIONS,
    { StrikeOutAnnotation(it, emptyList()) },
) {
    companion object {
        /** The handler's annotation factory, as the merged lambda class calls it. */
        @JvmStatic
        fun createStrikeOutAnnotation2(pageIndex: Int) = StrikeOutAnnotation(pageIndex, emptyList())
    }
}
