/*
 * Captures a factory, a binding, a line end type and a state in a no-argument function that
 * reports a line-start selection for variant 0 and a line-end selection for any other variant.
 */
package com.pspdfkit.internal.views.inspector

import F1.b_2
import com.pspdfkit.annotations.LineEndType
import kotlin.jvm.internal.B_2

internal final class LineEndAnnotationSupplier private constructor(
    val variant: Int,
    val factory: AnnotationInspectorFactory,
    val binding: b_2,
    val lineEndType: LineEndType,
    val state: B_2
) : () -> Any? {
    constructor(factory: AnnotationInspectorFactory, binding: b_2, lineEndType: LineEndType, state: B_2) :
        this(0, factory, binding, lineEndType, state)

    /**
     * Only the order of the last two parameters tells this constructor from the one above; it
     * yields variant 1, so swapping those arguments changes which callback runs.
     */
    constructor(factory: AnnotationInspectorFactory, binding: b_2, state: B_2, lineEndType: LineEndType) :
        this(1, factory, binding, lineEndType, state)

    override fun invoke(): Any? = when (variant) {
        0 -> AnnotationInspectorFactory.onLineStartTypeSelected(factory, binding, lineEndType, state)
        else -> AnnotationInspectorFactory.onLineEndTypeSelected(factory, binding, lineEndType, state)
    }
}
