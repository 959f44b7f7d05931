// Stands in for the SDK's style editor of content-editing text: what the style pickers change (face, size and
// colour each applied as a style).
package com.pspdfkit.internal.views.contentediting

import android.graphics.RectF
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.TextAlignment

interface StyleEditor {
    val boundingBox: RectF
    val availableFontSizes: List<Int>

    fun applyStyle(styleInfo: ContentStyleInfo)

    fun setTextAlignment(alignment: TextAlignment)

    fun setLineSpacing(lineSpacing: Float)

    fun setFaceName(name: String) = applyStyle(ContentStyleInfo(faceName = name))

    fun setFontSize(size: Int) = applyStyle(ContentStyleInfo(fontSize = size.toFloat()))

    fun setFontColor(color: Int) = applyStyle(ContentStyleInfo(color = color))
}
