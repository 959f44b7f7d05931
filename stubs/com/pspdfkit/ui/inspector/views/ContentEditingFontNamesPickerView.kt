// Stands in for the SDK's font picker of content editing: one choice per font.
package com.pspdfkit.ui.inspector.views

import android.content.Context
import com.pspdfkit.ui.fonts.Font

/**
 * The selected font is ignored here, unlike the SDK's picker, which marks it.
 */
class ContentEditingFontNamesPickerView(
    context: Context,
    fonts: List<Font>,
    selected: Font,
    private val listener: FontPickerInspectorView.FontPickerListener,
) : PickerRow<Font>(context, "Font", fonts) {
    override fun describe(value: Font): String = value.name

    override fun pick(value: Font) = listener.onFontSelected(value)
}
