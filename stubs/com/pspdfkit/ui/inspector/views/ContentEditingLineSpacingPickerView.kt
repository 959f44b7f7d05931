// Stands in for the SDK's line spacing picker of content editing: one choice per offered spacing.
package com.pspdfkit.ui.inspector.views

import android.content.Context

/**
 * The preselected spacing and custom value are ignored in this stub.
 */
class ContentEditingLineSpacingPickerView(
    context: Context,
    spacings: List<Float>,
    preselectedSpacing: Float?,
    preselectedCustomValue: Float?,
    private val listener: (Float) -> Unit,
) : PickerRow<Float>(context, "Line spacing", spacings) {
    override fun pick(value: Float) = listener(value)

    /** Told of the line spacing picked. */
    fun interface LineSpacingPickerListener {
        fun onLineSpacingSelected(spacing: Float)
    }
}
