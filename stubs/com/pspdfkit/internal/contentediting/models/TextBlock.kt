// Stands in for the SDK's content-editing text block: its id, current state, layout (alignment, line
// spacing), style, and the number of changes the editor has made to it.
package com.pspdfkit.internal.contentediting.models

import java.util.UUID

class TextBlock(val id: UUID, var state: ContentState, var style: ContentStyleInfo) {
    class Layout(var alignment: TextAlignment, var lineSpacing: Float?)

    val layout = Layout(TextAlignment.LEFT, null)

    /** Counts the changes applied, so an edit can tell which state of the block it belongs to. */
    var changeInfo: Int = 0
        private set

    val contentState: ContentState get() = state

    var anchor: AnchorPoint
        get() = state.anchor ?: AnchorPoint(state.layoutFrame.origin)
        set(value) {
            state = ContentState(state.pageIndex, state.text, state.cursor, state.selection,
                ContentState.Frame(value.point, state.layoutFrame.size), state.lineHeight, value)
        }

    val text: String get() = state.text

    val textLength: Int get() = state.text.length

    val lineCount: Int get() = state.textLayout.lines.size

    /** The blocks here are laid out without per-line offsets. */
    val ignoresLineOffsets: Boolean get() = true

    val currentStyleInfo: ContentStyleInfo get() = styleInfoFor(state)

    fun lineIndexAt(position: Int): Int = text.take(position.coerceIn(0, textLength)).count { it == '\n' }

    fun toTextIndex(position: Int): Int = position.coerceIn(0, textLength)

    fun createTextStyle(styleInfo: ContentStyleInfo?): TextStyle =
        TextStyle(TextStyle.Font(styleInfo?.faceName ?: style.faceName, styleInfo?.fontSize ?: style.fontSize), styleInfo?.color ?: style.color)

    fun styleInfoFor(state: ContentState): ContentStyleInfo = state.currentUpdate.styleInfo ?: style

    fun applyState(newState: ContentState, update: TextBlockUpdate? = null) {
        if (newState.text != state.text) changeInfo++
        state = newState
        if (update != null) state.applyUpdate(update)
    }
}
