/*
 * Keeps an editable on-screen view of one PDF text block in step with a ContentEditor that owns
 * the real text and layout. Typed, deleted or pasted text goes through ContentInputFilter, which
 * turns each change into an editor insert, delete or replace command on the TextBlock and runs it.
 * It stores the result as a pending undo edit. afterTextChanged then records that edit and
 * rebuilds the displayed spans from the block state via reloadText. Batch-edit brackets hold back
 * text and selection handling until the batch ends. Style, alignment and line-spacing changes also
 * go through the editor, are recorded as undo edits and are reported to the Listener.
 */
package com.pspdfkit.internal.views.contentediting

import android.content.ClipData
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.LeadingMarginSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import androidx.core.view.ViewCompat
import com.pspdfkit.R
import com.pspdfkit.internal.contentediting.ContentEditor
import com.pspdfkit.internal.contentediting.models.ContentState
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.TextAlignment
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.contentediting.models.TextBlockUpdate
import com.pspdfkit.internal.undo.annotations.EditListener
import com.pspdfkit.internal.undo.contentediting.ContentEditingSnapshot
import com.pspdfkit.internal.undo.contentediting.toUndoData
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.views.annotations.AnnotationView2
import com.pspdfkit.undo.edit.Edit
import com.pspdfkit.undo.edit.contentediting.ContentEditingNativeChangeEdit
import com.pspdfkit.undo.edit.contentediting.ContentEditingTextBlockAlignmentEdit
import com.pspdfkit.undo.edit.contentediting.ContentEditingTextBlockLineSpacingEdit
import com.pspdfkit.utils.PdfLog
import java.util.UUID
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * scale is the x scale of the PDF-to-view matrix, used to turn page units into pixels; when
 * editRecorder is null, no undo edits are recorded.
 */
internal class ContentEditingEditText(
    context: Context,
    editor: ContentEditor,
    pageIndex: Int,
    textBlock: TextBlock,
    listener: Listener,
    private val editRecorder: EditListener?,
    private var scale: Float
) : AnnotationView2(context), TextWatcher, StyleEditor, OnReceiveContentListener {

    /**
     * Set by the filter for each change and recorded and cleared by recordEdit from
     * afterTextChanged; the filter resets it to null first, so a rejected change leaves nothing
     * pending.
     */
    private var pendingEdit: ContentEditingNativeChangeEdit? = null
    /**
     * The block's undo data captured before a key press or context-menu action; the filter uses it
     * as the "before" state in place of the current data, then clears it.
     */
    private var selectionSnapshot: ContentEditingSnapshot? = null
    /**
     * True between onBeginBatchEdit and onEndBatchEdit; while set, afterTextChanged and selection
     * notifications do nothing.
     */
    private var isBatchEditing: Boolean = false
    /**
     * The style last sent to the listener, compared with the next one to set the styleChanged
     * flag.
     */
    private var lastActiveStyle: ContentStyleInfo?=null

    val pageIndex: Int
    val textblockId: UUID

    val textMetrics: TextMetrics

    val textBlock: TextBlock
    val editor: ContentEditor

    private val listener: Listener
    /**
     * Pixel limits from 12 dp and 32 dp, used only as the bounds in updateRotation.
     */
    private val horizontalPadding: Int
    private val verticalPadding: Int

    /**
     * The getter hands out a copy, so callers cannot change the stored rectangle; only
     * updateBounds sets it.
     */
    override var boundingBox: RectF = RectF()
        get() = RectF(field)
        private set

    /**
     * Standard font sizes from the resource array, sorted ascending and read once on first access.
     */
    override val availableFontSizes: List<Int> by lazy { readFontSizes(context) }

    inner class ContentInputFilter : InputFilter {

        /**
         * Returns the text the view should actually insert, after the editor has already applied
         * the change to the block. For example, typing "a" over a selection from 2 to 5 gives 1
         * inserted and 3 deleted characters, so replaceText(block, "a", 2, 5) runs. Backspace at 4
         * gives an empty source with dstart 3 and dend 4, so deleteText(block, 3, 4) runs.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            PdfLog.d(TAG, "filter called with $source, $start, $end, $dest, $dstart, $dend")
            pendingEdit = null
            // Text set by reloadText also passes through the input filters; returning it unchanged
            // keeps the editor from seeing the view's own rebuild as a user edit.
            if (source is ContentSpannableStringBuilder) {
                PdfLog.d(TAG, "filter skipped since we already received a ContentSpannableStringBuilder")
                return source
            }

            // Drop surrogate and other-symbol characters from the inserted text.
            val stringBuilder = StringBuilder()
            for (charIdx in 0 until source.length) {
                val char = source[charIdx]
                if (Character.getType(char) != Character.SURROGATE.toInt() &&
                    Character.getType(char) != Character.OTHER_SYMBOL.toInt()
                ) {
                    stringBuilder.append(char)
                }
            }

            // A source made only of dropped characters counts as no insertion; for example, a lone
            // surrogate pair yields length 0.
            val insertedTextLength = stringBuilder.length.absoluteValue
            val deletedTextLength = (dend - dstart).absoluteValue
            val isInsertionOperation = insertedTextLength > 0
            val isDeletionOperation = deletedTextLength > 0

            // Any exception from the editor makes the filter return "", so the view rejects the
            // change and no edit stays pending.
            try {
                val isMixed = isInsertionOperation && isDeletionOperation
                val textToInsert = ContentSpannableStringBuilder(stringBuilder, 0, insertedTextLength)

                val time = System.currentTimeMillis()

                // The "before" state for undo must be taken before edit.execute() changes the
                // block.
                val undoData = selectionSnapshot ?: textBlock.toUndoData()
                val activeStyle = textBlock.currentStyleInfo
                val edit = when {
                    isMixed -> editor.replaceText(textBlock, textToInsert.toString(), dstart, dend)
                    isInsertionOperation -> editor.insertText(textBlock, textToInsert.toString(), dstart)
                    isDeletionOperation -> editor.deleteText(textBlock, dstart, dend)
                    else -> {
                        // Nothing inserted or deleted: only a change with every position at zero clears the block.
                        if (!listOf(start, end, dstart, dend).all { it == 0 }) {
                            return ""
                        }
                        // An already empty block returns early, with no editor call and no pending
                        // edit.
                        if (textBlock.textLength == 0) {
                            return ""
                        }
                        editor.deleteText(textBlock, 0, -1)
                    }
                }
                // The after-state is read only after execution, so the pending edit covers exactly
                // this change.
                edit.execute()
                val newUndoData = textBlock.toUndoData()
                pendingEdit = ContentEditingNativeChangeEdit(
                    this@ContentEditingEditText.pageIndex,
                    textblockId,
                    undoData,
                    newUndoData,
                    textBlock.changeInfo)
                selectionSnapshot = null
                listener.onTextBlockChanged(textBlock, true, true)

                PdfLog.d(TAG, "time to process input = ${System.currentTimeMillis() - time} ms")
                // When the block becomes empty, the style active before the edit is applied again
                // so the next typed text keeps it. The view text size becomes font size times
                // scale, e.g. 12 at scale 2 gives 24.
                if (textBlock.textLength==0){
                    textBlock.state.applyUpdate(TextBlockUpdate(textBlock.createTextStyle(activeStyle)))
                    textBlock.state.currentUpdate.textStyle?.font?.size?.let {  setTextSize(it * (scale)) }
                }
                // Each inserted character gets its own EditTextSpan.
                for (pos in 0 until insertedTextLength) {
                    textToInsert.setSpan(EditTextSpan(this@ContentEditingEditText), pos, pos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Marking the metrics dirty makes afterTextChanged rebuild the text through
                // reloadText.
                textMetrics.setDirty(true)

                maxLines = textBlock.lineCount

                return textToInsert

            } catch (e: Exception) {
                return ""
            }
        }
    }

    private val inputFilters: Array<InputFilter> = arrayOf(ContentInputFilter())

    /**
     * Only the x scale of the matrix is read, e.g. 1.5; it feeds the text metrics, the text size
     * and the leading margins at the next reload.
     */
    override fun updateMatrix(pdfToViewMatrix: Matrix, currentZoomScale: Float) {
        super.updateMatrix(pdfToViewMatrix, currentZoomScale)
        val values = FloatArray(9)
        pdfToViewMatrix.getValues(values)
        scale = values[Matrix.MSCALE_X]
        textMetrics.updateScale(scale)
        PdfLog.d(TAG, "EditText MatrixScale = $scale, PageScale = $currentZoomScale")
        updateRotation()
    }

    private fun updateRotation() {
        val lineIndex = if (textBlock.lineCount <= 1) {
            0
        } else {
            textBlock.lineIndexAt(selectionStart)
        }
        val lineHeight = textMetrics.lineAt(lineIndex).height
        // Rotation stays at zero only while the line height lies between both paddings.
        applyRotation(lineHeight <= verticalPadding && horizontalPadding <= lineHeight)
    }

    private fun applyRotation(enabled: Boolean) {
        // Outside the bounds, the rotation becomes the smallest positive float, an angle that is
        // not zero but is negligible.
        rotation = if (enabled) 0.0F else Float.MIN_VALUE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The snapshot is taken before the key is handled, so the filter's undo edit starts from
        // the state before the key press.
        captureSnapshot()
        return super.onKeyDown(keyCode, event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Context-menu actions such as cut or paste also reach the filter, so they need the same
        // snapshot.
        captureSnapshot()
        return super.onTextContextMenuItem(id)
    }

    private fun captureSnapshot() {
        selectionSnapshot = textBlock.toUndoData()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Keep the keyboard out of extract and fullscreen mode.
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Requests cursor updates with no mode flags, using the two-argument form on API 33 and
        // later.
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            connection.requestCursorUpdates(0, 0)
        } else {
            connection.requestCursorUpdates(0)
        }
        return connection
    }

    override fun onEndBatchEdit() {
        PdfLog.d(TAG, "onEndBatchEdit called")
        super.onEndBatchEdit()
        // Text changes during the batch were skipped, so afterTextChanged runs once here with the
        // final text.
        if (isBatchEditing) {
            isBatchEditing = false
            text?.let { afterTextChanged(it) }
        }
    }

    override fun onBeginBatchEdit() {
        PdfLog.d(TAG, "onBeginBatchEdit called")
        isBatchEditing = true
        super.onBeginBatchEdit()
    }

    /**
     * Order matters here: the pending edit is recorded first, then a dirty metrics flag forces a
     * rebuild. Text that is already a ContentSpannableStringBuilder, or that matches the block
     * text, needs no rebuild.
     */
    override fun afterTextChanged(s: Editable) {
        PdfLog.d(TAG, "AfterTextChanged called with $s")
        if (isBatchEditing) {
            return
        }
        recordEdit(pendingEdit)
        if (textMetrics.isDirty()) {
            reloadText(true)
            return
        }
        if (s is ContentSpannableStringBuilder) {
            PdfLog.d(TAG, "Ignoring afterTextChanged because it's already a ContentSpannableStringBuilder")
            return
        }

        textBlock.text
        s.toString()
        if (s.toString() == textBlock.text) {
            PdfLog.d(TAG, "Ignoring afterTextChanged because the text didn't change")
            return
        }
        reloadText(true)
    }

    /**
     * With a selection, the editor styles the selected text and the change is recorded for undo.
     * Without one, the style only becomes the pending typing style and no undo edit is recorded.
     * Existing character formatting is kept unless the new style overrides it.
     */
    override fun applyStyle(styleInfo: ContentStyleInfo) {
        PdfLog.d(TAG, "Applying new style $styleInfo")
        if (textBlock.state.selection != null) {
            val oldData = textBlock.toUndoData()
            editor.setStyle(textBlock, styleInfo).execute()
            listener.onTextBlockChanged(textBlock, false, true)
            val newData = textBlock.toUndoData()
            recordEdit(ContentEditingNativeChangeEdit(pageIndex, textblockId, oldData, newData, textBlock.changeInfo))
        } else {
            val tbData = textBlock.state
            // Without a selection the style is applied through a text block update.
            tbData.applyUpdate(TextBlockUpdate(
                    textBlock.createTextStyle(styleInfo),
                    textBlock.state.currentUpdate.characterFormatting.takeUnless { styleInfo.overridesCharacterFormatting() },
                    textBlock.state.currentUpdate.styleInfo
            ))
            listener.onTextBlockStyleChanged(textBlock, textBlock.currentStyleInfo, selectionStart, selectionEnd, styleChanged = true)
        }
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        PdfLog.d(TAG, "onSelectionChanged to $start, $end")
        super.onSelectionChanged(start, end)
        notifySelectionChanged(textBlock, start, end)
    }

    /**
     * The editor's selection update returns the active style at the new range. The listener hears
     * of it before the block applies that state, and styleChanged is true only when the style
     * differs from the last one sent.
     */
    private fun notifySelectionChanged(textBlock: TextBlock?, start: Int, end: Int) {
        if (textBlock == null || isBatchEditing) {
            return
        }
        val batchSequence = editor.updateSelection(textBlock, start, end)
        val activeStyle = batchSequence.execute()
        val activeTextBlockStyle = textBlock.styleInfoFor(activeStyle)
        PdfLog.d(TAG, "active = $activeTextBlockStyle")
        listener.onTextBlockStyleChanged(textBlock, activeTextBlockStyle,start, end, activeTextBlockStyle != lastActiveStyle)
        textBlock.applyState(activeStyle)
        lastActiveStyle = activeTextBlockStyle
    }

    /**
     * Does nothing when the alignment is unchanged; otherwise the old and new alignments form the
     * undo edit.
     */
    override fun setTextAlignment(alignment: com.pspdfkit.internal.contentediting.models.TextAlignment) {
        val currentAlignment = textBlock.layout.alignment
        if (currentAlignment == alignment) {
            return
        }
        editor.setAlignment(textBlock, alignment)
        recordEdit(ContentEditingTextBlockAlignmentEdit(pageIndex, textblockId, currentAlignment, alignment))
        listener.onTextBlockChanged(textBlock, false, true)
    }

    override fun setLineSpacing(lineSpacing: Float) {
        val currentLineSpacing = textBlock.layout.lineSpacing
        // A null current spacing never matches, so the new spacing is always applied then.
        if (currentLineSpacing != null && currentLineSpacing == lineSpacing) {
            return
        }
        editor.setLineSpacing(textBlock, lineSpacing)
        recordEdit(ContentEditingTextBlockLineSpacingEdit(pageIndex, textblockId, currentLineSpacing, lineSpacing))
        listener.onTextBlockChanged(textBlock, false, true)
    }

    override fun scrollTo(x: Int, y: Int) {
        // Make sure the EditText always displays the beginning of the text and doesn't jump around.
        super.scrollTo(0, 0)
    }

    /**
     * Returns only the non-URI part, so the platform inserts plain content as usual; URI items
     * such as images are logged and dropped. partition gives null for an empty part, so the method
     * returns null when every item was a URI.
     */
    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // Split the payload into URI items and all other content.
        val split = payload.partition { item -> isUriItem(item) }
        val uriPayload = split.first
        val nonUriPayload = split.second
        if (uriPayload != null) {
            val uriContentClipData = uriPayload.clip
            for (clipDataItemIndex in 0 until uriContentClipData.itemCount) {
                val item = uriContentClipData.getItemAt(clipDataItemIndex)
                val uri = item.uri
                PdfLog.d(TAG, "Inserting ${view.context.contentResolver.getType(uri)} not supported")
            }
        }
        return nonUriPayload
    }

    companion object {
        private const val TAG = "PSPDF.ContEditingEText"

        private fun isUriItem(clipItem: ClipData.Item): Boolean = clipItem.uri != null

        private fun readFontSizes(context: Context): List<Int> = context.resources
            .getIntArray(R.array.pspdf__content_editing_standard_font_sizes)
            .toList()
            .sorted()
    }

    init {
        this.editor = editor
        val tb = textBlock
        this.textblockId = tb.id
        this.textBlock = tb
        this.pageIndex = pageIndex
        this.listener = listener
        this.horizontalPadding = ViewUtils.dpToPx(context, 12)
        this.verticalPadding = ViewUtils.dpToPx(context, 32)
        this.textMetrics = TextMetrics(textBlock, scale)
        // Images of these MIME types are sent to onReceiveContent instead of being inserted
        // directly.
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*", "image/png", "image/gif", "image/jpeg"), this)
        // All fields are set before this first rebuild, which reads the text block, metrics,
        // paddings and scale. The filters are installed only afterwards, so the first text never
        // passes through them.
        reloadText(false)
        filters = inputFilters
    }

    /**
     * Rebuilds the whole displayed text from the block state. It resets the metrics, updates the
     * bounds and recreates per-line margins and per-span styling, then updates maxLines, the
     * selection and the rotation.
     */
    fun reloadText(keepSelection: Boolean = false) {
        val textBlockState = textBlock.state
        textMetrics.reset()
        updateBounds(textBlockState)

        val text = textBlockState.text
        val textToSet: Editable = ContentSpannableStringBuilder(text)
        val baseTextBlockAlignment = textBlock.layout.alignment
        var idx = 0
        textBlockState.textLayout.lines.forEach { lineState ->
            // Indent each line by its offset from the text block's origin.
            val leftPaddingForLine = if (textBlock.ignoresLineOffsets) {
                0f
            } else {
                (lineState.origin.x - textBlockState.layoutFrame.origin.x)
            }
            // A margin goes only on non-empty lines with a non-zero offset and covers the line's
            // first character; e.g. an offset of 10 at scale 2 gives a 20 px margin.
            if (leftPaddingForLine != 0f) {
                val isEmptyLine = lineState.text.isEmpty()
                val numberOfCharacters = if (isEmptyLine) 0 else 1
                val spanFlags = if (isEmptyLine) Spanned.SPAN_EXCLUSIVE_INCLUSIVE else Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                if (lineState.text.isNotEmpty()) {
                    textToSet.setSpan(
                        LeadingMarginSpan.Standard((leftPaddingForLine*scale).roundToInt()),
                        idx,
                        idx + numberOfCharacters,
                        spanFlags)
                }
            }
            // idx runs across all lines, so each span covers the characters right after the
            // previous one, in text order.
            lineState.spans.forEach { span ->
                val length = span.text.length
                textToSet.setSpan(span.createEditTextSpan(this@ContentEditingEditText), idx, idx + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                idx += length
            }
        }
        maxLines = textBlock.lineCount

        if (keepSelection) {
            // Without a selection, both ends fall back to the cursor position, giving a collapsed
            // caret; toTextIndex maps the block positions to view indices.
            val startIndexSelection = textBlock.state.selection?.start ?: textBlock.state.cursor.position
            val endIndexSelection = textBlock.state.selection?.end ?: textBlock.state.cursor.position
            setText(textToSet)
            setSelection(textBlock.toTextIndex(startIndexSelection), textBlock.toTextIndex(endIndexSelection))
        } else {
            setText(textToSet)
        }
        updateRotation()
    }

    /** Updates the bounding box of this EditText from the specified [updateInfo]. */
    private fun updateBounds(updateInfo: ContentState) {
        boundingBox = updateInfo.bounds.getPageRect()
    }

    /**
     * Null is ignored; pendingEdit is cleared after any non-null edit, even when there is no
     * recorder.
     */
    private fun recordEdit(undo: Edit?) {
        if (undo !=null) {
            editRecorder?.onEdit(undo)
            pendingEdit=null
        }
    }

    /**
     * Callbacks for text changes (with flags for user input and re-rendering) and for the style
     * active at a selection range.
     */
    interface Listener {
        fun onTextBlockStyleChanged(textBlock: TextBlock, styleInfo: ContentStyleInfo, selStart: Int, selEnd: Int, styleChanged: Boolean)
        fun onTextBlockChanged(textBlock: TextBlock?, isChangeComingFromUserInput: Boolean = true, rerender: Boolean = true)
    }
}
