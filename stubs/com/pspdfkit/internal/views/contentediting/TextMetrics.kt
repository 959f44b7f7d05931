// Stands in for the SDK's metrics of a text block's lines in its edit view: line heights at the view's
// scale, marked dirty when the text changed so the view reloads it.
package com.pspdfkit.internal.views.contentediting

import com.pspdfkit.internal.contentediting.models.TextBlock

class TextMetrics(private val textBlock: TextBlock, private var scale: Float) {
    class LineMetrics(val height: Int)

    private var dirty = false

    fun updateScale(scale: Float) {
        this.scale = scale
    }

    fun lineAt(index: Int): LineMetrics = LineMetrics(Math.round(textBlock.state.lineHeight * scale))

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun isDirty(): Boolean = dirty

    fun reset() {
        dirty = false
    }
}
