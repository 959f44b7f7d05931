/*
 * Packs an integer and a variant number into a one-argument function: variants 0 to 3 pass the
 * integer and the input, cast to Annotation, to one of four AnnotationInspectorFactory color
 * callbacks, and any other variant treats the integer as an image resource id.
 */
package com.pspdfkit.internal.views.inspector

import android.content.Context
import android.widget.ImageView
import com.pspdfkit.annotations.Annotation

internal final class ImageResourceFunction(
    val value: Int,
    val variant: Int
) : (Any?) -> Any? {
    /**
     * The input must match the branch's type (Annotation, Context or ImageView), or the cast
     * throws ClassCastException; negative variants also reach the last branch.
     */
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> AnnotationInspectorFactory.applyColor(value, input as Annotation)
        1 -> AnnotationInspectorFactory.applyFillColor(value, input as Annotation)
        2 -> AnnotationInspectorFactory.applyOutlineColor(value, input as Annotation)
        3 -> AnnotationInspectorFactory.applyTextColor(value, input as Annotation)
        // Creates an image view showing the resource.
        4 -> {
            val view = ImageView(input as Context)
            view.setImageResource(value)
            view
        }
        // Shows the resource in an existing image view.
        else -> {
            val view = input as ImageView
            view.setImageResource(value)
            Unit
        }
    }
}
