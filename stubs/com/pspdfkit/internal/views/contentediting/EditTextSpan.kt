// Stands in for the SDK's span of text-block text shown in its edit view: draws it at the view's text size.
package com.pspdfkit.internal.views.contentediting

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class EditTextSpan(private val view: ContentEditingEditText) : CharacterStyle() {
    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = view.textSize
    }
}
