/*
 * Binds a LineEndType and a state object into a one-argument function that forwards both, with the
 * input cast to Annotation, to the line-start setter for variant 0 and to the line-end setter for
 * any other variant.
 */
package com.pspdfkit.internal.views.inspector

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.LineEndType
import kotlin.jvm.internal.B_2

internal final class LineEndAnnotationFunction(
    val lineEndType: LineEndType,
    val state: B_2,
    val variant: Int
) : (Any?) -> Any? {
    // The variant selects which factory callback handles the annotation.
    override fun invoke(annotation: Any?): Any? = when (variant) {
        0 -> AnnotationInspectorFactory.applyLineStartType(lineEndType, state, annotation as Annotation)
        else -> AnnotationInspectorFactory.applyLineEndType(lineEndType, state, annotation as Annotation)
    }
}
