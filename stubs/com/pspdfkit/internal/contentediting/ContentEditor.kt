// Stands in for the SDK's native content editor: finds a page's text blocks in the engine's page text and
// carries out the text edits (insert, delete, replace, style, selection) on a block as commands; a text edit is
// written into the page through the engine.
package com.pspdfkit.internal.contentediting

import android.graphics.PointF
import com.pspdfkit.internal.contentediting.models.ContentState
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.FontFaceEntry
import com.pspdfkit.internal.contentediting.models.FontFamilyEntry
import com.pspdfkit.internal.ui.fonts.FontManager
import com.pspdfkit.internal.contentediting.models.TextAlignment
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.utils.Size
import java.util.UUID

class ContentEditor(private val document: NativeDocument) {
    /** One editor operation; execute carries it out and gives the block's resulting state. */
    fun interface Command {
        fun execute(): ContentState
    }

    fun loadTextBlocks(pageIndex: Int): List<TextBlock> = document.getTextBlocks(pageIndex).map { (text, box) ->
        val lineHeight = -box.height() / (text.count { it == '\n' } + 1)
        val frame = ContentState.Frame(PointF(box.left, box.top), Size(box.width(), -box.height()))
        TextBlock(UUID.randomUUID(), ContentState(pageIndex, text, ContentState.Cursor(0), null, frame, lineHeight, null), ContentStyleInfo(fontSize = lineHeight))
    }

    /** The page's text blocks as the editor finds them, or the error that stopped it. */
    fun getTextBlockEssentials(pageIndex: Int): TextBlockEssentials =
        try {
            TextBlockEssentials(loadTextBlocks(pageIndex), null)
        } catch (e: RuntimeException) {
            TextBlockEssentials(null, e.message ?: e.toString())
        }

    /** The font families the editor can set text in: the system's. */
    fun availableFontFamilies(): List<FontFamilyEntry> = FontManager.SYSTEM_FAMILIES.map { FontFamilyEntry(it, listOf(FontFaceEntry(it))) }

    fun insertText(block: TextBlock, text: String, position: Int): Command = replaceText(block, text, position, position)

    /** An end of -1 deletes to the end of the block. */
    fun deleteText(block: TextBlock, start: Int, end: Int): Command = replaceText(block, "", start, end)

    fun replaceText(block: TextBlock, text: String, start: Int, end: Int): Command = Command {
        val old = block.state
        val to = if (end < 0) old.text.length else end
        val newText = old.text.substring(0, start) + text + old.text.substring(to)
        document.replacePageText(old.pageIndex, block.id, old.text, newText, old.bounds.getPageRect())
        val lines = newText.count { it == '\n' } + 1
        val frame = ContentState.Frame(old.layoutFrame.origin, Size(old.layoutFrame.size.width, lines * old.lineHeight))
        ContentState(old.pageIndex, newText, ContentState.Cursor(start + text.length), null, frame, old.lineHeight, old.anchor)
            .also { block.applyState(it) }
    }

    /** Gives the block's state with the selection (a cursor where start and end meet); the caller applies it. */
    fun updateSelection(block: TextBlock, start: Int, end: Int): Command = Command {
        val old = block.state
        ContentState(old.pageIndex, old.text, ContentState.Cursor(end), if (start == end) null else ContentState.Selection(start, end), old.layoutFrame, old.lineHeight, old.anchor)
            .also { it.applyUpdate(old.currentUpdate) }
    }

    /** The set parts of the style replace the block's. */
    fun setStyle(block: TextBlock, style: ContentStyleInfo): Command = Command {
        block.style = ContentStyleInfo(style.faceName ?: block.style.faceName, style.fontSize ?: block.style.fontSize, style.color ?: block.style.color)
        block.state
    }

    fun setAlignment(block: TextBlock, alignment: TextAlignment) {
        block.layout.alignment = alignment
    }

    fun setLineSpacing(block: TextBlock, lineSpacing: Float) {
        block.layout.lineSpacing = lineSpacing
    }
}
