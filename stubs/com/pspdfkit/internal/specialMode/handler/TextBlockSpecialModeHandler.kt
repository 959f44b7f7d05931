// Stands in for the SDK's content-editing mode handler: finds the pages' text blocks through the content
// editor, opens a block for editing in the first commit's edit view with the first commit's style pickers, moves and resizes blocks as a drag
// does (recording the edit), adds new empty blocks to a page, and undoes those edits through the first commit's undo handler.
package com.pspdfkit.internal.specialMode.handler

import android.content.Context
import android.graphics.PointF
import android.view.View
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.controller.ContentEditingController
import com.pspdfkit.internal.views.inspector.contentediting.ContentEditingPickerFactory
import com.pspdfkit.internal.contentediting.ContentEditor
import com.pspdfkit.internal.contentediting.models.AnchorPoint
import com.pspdfkit.internal.contentediting.models.ContentState
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.undo.UndoExecutorRegistry
import com.pspdfkit.internal.undo.annotations.EditListener
import com.pspdfkit.internal.undo.contentediting.ContentEditingTextBlockMoveAndResizeHandler
import com.pspdfkit.internal.views.contentediting.ContentEditingEditText
import com.pspdfkit.undo.edit.contentediting.ContentEditingTextBlockMoveAndResizeEdit
import com.pspdfkit.utils.Size
import java.util.UUID

internal class TextBlockSpecialModeHandler(
    private val fragment: PdfFragment,
    private val editListener: EditListener,
) : ContentEditingController {
    private val context: Context = fragment.requireContext()
    private val document = fragment.document as InternalDocument

    override fun getFragment(): PdfFragment = fragment

    /** The text block edited on one page. */
    inner class PageHandler(val pageIndex: Int) {
        var textBlockId: UUID? = null

        fun updateTextBlock(textBlock: TextBlock, anchor: PointF?, size: Size?) {
            if (anchor != null) textBlock.anchor = AnchorPoint(anchor)
            if (size != null) textBlock.applyState(createScaledState(textBlock, size).state)
        }
    }

    class ScaledState(val state: ContentState)

    val editor = ContentEditor(document.nativeDocument)
    val pageHandlers = mutableListOf<PageHandler>()
    val undoExecutors = UndoExecutorRegistry().apply {
        register(ContentEditingTextBlockMoveAndResizeHandler(this@TextBlockSpecialModeHandler) { _, _ -> })
    }
    private val blocks = mutableMapOf<Int, List<TextBlock>>()

    fun textBlocks(pageIndex: Int): List<TextBlock> = blocks.getOrPut(pageIndex) { editor.loadTextBlocks(pageIndex) }

    fun findTextBlock(pageIndex: Int, id: UUID): TextBlock? = textBlocks(pageIndex).find { it.id == id }

    /** The block's state laid out in a frame of the given size. */
    fun createScaledState(textBlock: TextBlock, size: Size): ScaledState {
        val old = textBlock.state
        val lines = old.textLayout.lines.size
        return ScaledState(ContentState(old.pageIndex, old.text, old.cursor, old.selection, ContentState.Frame(old.layoutFrame.origin, size), size.height / lines, old.anchor))
    }

    /** Opens the block for editing at the given scale (page to view). */
    fun startEditing(pageIndex: Int, textBlock: TextBlock, scale: Float, listener: ContentEditingEditText.Listener): ContentEditingEditText {
        val page = pageHandlers.find { it.pageIndex == pageIndex } ?: PageHandler(pageIndex).also { pageHandlers += it }
        page.textBlockId = textBlock.id
        return ContentEditingEditText(context, editor, pageIndex, textBlock, listener, editListener, scale)
    }

    /** The style pickers of the block being edited (font, size, line spacing, colour), each applied through its view. */
    fun createStylePickers(view: ContentEditingEditText): List<View> {
        val pickers = ContentEditingPickerFactory(this)
        val style = view.textBlock.currentStyleInfo
        return listOf(
            pickers.createFontNamesPicker(editor.availableFontFamilies(), view, style),
            pickers.createFontSizesPicker(view, style),
            pickers.createLineSpacingPicker(view, view.textBlock.layout.lineSpacing),
            pickers.createFontColorPicker(view, style),
        )
    }

    /** Adds a new, empty text block in the middle of the page (the create-text-block button's job). */
    fun onPageSelected(pageIndex: Int): TextBlock {
        val pageSize = document.getPageSize(pageIndex)
        val size = Size(pageSize.width / 2, NEW_BLOCK_FONT_SIZE * 1.2f)
        val origin = PointF((pageSize.width - size.width) / 2, (pageSize.height + size.height) / 2)
        val frame = ContentState.Frame(origin, size)
        val block = TextBlock(UUID.randomUUID(), ContentState(pageIndex, "", ContentState.Cursor(0), null, frame, size.height, null),
            ContentStyleInfo(fontSize = NEW_BLOCK_FONT_SIZE))
        blocks[pageIndex] = textBlocks(pageIndex) + block
        return block
    }

    /** Moves and resizes the block as a drag of it does, recording the change. */
    fun moveTextBlock(pageIndex: Int, textBlock: TextBlock, anchor: PointF, size: Size) {
        val edit = ContentEditingTextBlockMoveAndResizeEdit(pageIndex, textBlock.id, textBlock.anchor, AnchorPoint(anchor), textBlock.state.layoutFrame.size, size)
        (pageHandlers.find { it.pageIndex == pageIndex } ?: PageHandler(pageIndex)).updateTextBlock(textBlock, anchor, size)
        editListener.onEdit(edit)
    }

    private companion object {
        const val NEW_BLOCK_FONT_SIZE = 12f
    }
}
