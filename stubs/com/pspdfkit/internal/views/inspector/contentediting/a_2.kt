// Stands in for the content-editing picker factory's static helpers under its shrunk name (a_2): each writes one picked value into the style editor through ContentEditingPickerFactory.
package com.pspdfkit.internal.views.inspector.contentediting

import com.pspdfkit.internal.views.contentediting.StyleEditor
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.PropertyInspectorView

object a_2 {
    @JvmStatic
    fun b(formatter: StyleEditor, font: Font) = ContentEditingPickerFactory.applyFontFace(formatter, font)

    @JvmStatic
    fun c(formatter: StyleEditor, lineSpacing: Float) = ContentEditingPickerFactory.applyLineSpacing(formatter, lineSpacing)

    @JvmStatic
    fun d(formatter: StyleEditor, view: PropertyInspectorView, color: Int) = ContentEditingPickerFactory.applyFontColor(formatter, view, color)

    @JvmStatic
    fun e(formatter: StyleEditor, size: Int?) = ContentEditingPickerFactory.applyFontSize(formatter, size!!)
}
