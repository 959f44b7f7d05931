// Stands in for the SDK's font size picker of content editing: one choice per offered size.
package com.pspdfkit.ui.inspector.views

import android.content.Context

/**
 * The preselected size and its text are ignored in this stub.
 */
class ContentEditingFontSizesPickerView(
    context: Context,
    sizes: List<Int>,
    preselectedSize: Int?,
    preselectedSizeText: String?,
    private val listener: (Int) -> Unit,
) : PickerRow<Int>(context, "Font size", sizes) {
    override fun pick(value: Int) = listener(value)
}
