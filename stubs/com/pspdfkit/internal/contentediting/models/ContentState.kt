// Stands in for the SDK's content-editing state of a text block as the native editor reports it: its text,
// cursor and selection, frame on the page (PDF coordinates, origin top-left), its lines laid out one under
// the other, and the update for text typed next.
package com.pspdfkit.internal.contentediting.models

import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.views.contentediting.ContentEditingEditText
import com.pspdfkit.internal.views.contentediting.EditTextSpan
import com.pspdfkit.utils.Size

class ContentState(
    val pageIndex: Int,
    val text: String,
    val cursor: Cursor,
    val selection: Selection?,
    val layoutFrame: Frame,
    val lineHeight: Float,
    val anchor: AnchorPoint?,
) {
    var currentUpdate: TextBlockUpdate = TextBlockUpdate(null)
        private set

    fun applyUpdate(update: TextBlockUpdate) {
        currentUpdate = update
    }

    val position: TextSelection2 get() = TextSelection2(selection?.start ?: cursor.position, selection?.end ?: cursor.position)

    /** One line per newline-separated run; a span covers a line with its newline, so spans follow the text. */
    val textLayout: TextLayout
        get() {
            val parts = text.split('\n')
            return TextLayout(parts.mapIndexed { i, line ->
                val spanText = if (i < parts.size - 1) line + "\n" else line
                Line(PointF(layoutFrame.origin.x, layoutFrame.origin.y - i * lineHeight), line, if (spanText.isEmpty()) emptyList() else listOf(Span(spanText)))
            })
        }

    val bounds: Bounds get() = Bounds(RectF(layoutFrame.origin.x, layoutFrame.origin.y, layoutFrame.origin.x + layoutFrame.size.width, layoutFrame.origin.y - layoutFrame.size.height))

    class Cursor(val position: Int)

    class Selection(val start: Int, val end: Int)

    class Frame(val origin: PointF, val size: Size)

    class Line(val origin: PointF, val text: String, val spans: List<Span>)

    class Span(val text: String) {
        internal fun createEditTextSpan(view: ContentEditingEditText): EditTextSpan = EditTextSpan(view)
    }

    class TextLayout(val lines: List<Line>)

    class Bounds(private val rect: RectF) {
        fun getPageRect(): RectF = RectF(rect)
    }
}
