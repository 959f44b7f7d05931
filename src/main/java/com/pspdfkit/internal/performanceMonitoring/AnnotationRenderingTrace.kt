/*
 * Builds the trace name for rendering one annotation type, e.g. annotation_rendering(INK).
 */
package com.pspdfkit.internal.performanceMonitoring

import com.pspdfkit.annotations.AnnotationType

object AnnotationRenderingTrace {

    @JvmStatic
    fun annotationRenderingName(type: AnnotationType): String {
        return "annotation_rendering(${type.name})"
    }
}
