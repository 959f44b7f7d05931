/*
 * Builds small PDFs with PDFBox, loads them into a fragment, and drives a
 * TextBlockSpecialModeHandler through content editing: detecting text blocks, typing in the edit
 * view, styling, moving, creating new blocks and writing the result into the page. Every edit the
 * handler reports is collected in one list that each test counts or reads. Most checks read the
 * page back, either through the document's page text or by saving and reloading the file with
 * PDFBox. The listener does nothing, so only the handler's own effects are observed.
 */
package com.pspdfkit.internal.views.contentediting

import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.library.PdfLibrary
import com.pspdfkit.document.library.QueryOptions
import com.pspdfkit.document.library.QueryPreviewResult
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import android.view.ViewGroup
import android.widget.TextView
import com.pspdfkit.internal.contentediting.models.ContentStyleInfo
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler
import com.pspdfkit.undo.edit.Edit
import com.pspdfkit.undo.edit.contentediting.ContentEditingNativeChangeEdit
import com.pspdfkit.utils.Size
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSString
import org.apache.pdfbox.pdfparser.PDFStreamParser
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.util.Matrix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentEditingTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every edit the handler reports, in order; tests count them by type or take the single one.
     */
    private val edits = mutableListOf<Edit>()

    /** A page with two lines of text at the top and one far below (two text blocks), unless pages or drawing are given. */
    private fun handler(pages: List<PDPage> = listOf(PDPage()), draw: PDPageContentStream.(PDPage) -> Unit = {
        for ((y, text) in listOf(700f to "Hello world", 686f to "second line", 100f to "Footer")) {
            // Each line is its own text object; the 700 and 686 lines, 14 points apart, merge into
            // one block, while the line at 100 forms a second.
            beginText()
            newLineAtOffset(50f, y)
            showText(text)
            endText()
        }
    }): TextBlockSpecialModeHandler {
        // Every call writes text.pdf in the test's folder; newFile refuses a name that already
        // exists, so each test builds one handler from a file.
        val file = folder.newFile("text.pdf")
        PDDocument().use { pdf ->
            for (page in pages) PDPageContentStream(pdf, page.also { pdf.addPage(it) }).use { content ->
                content.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                // The drawing runs after the font is set, so showText uses 12-point Helvetica; the
                // page is passed so that callers can draw differently per page.
                content.draw(page)
            }
            pdf.save(file)
        }
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        // Later saves write back to this same file, which tests reload by path.
        fragment.load(Uri.fromFile(file))
        // The handler's edit callback appends to the shared list.
        return TextBlockSpecialModeHandler(fragment) { edits += it }
    }

    /**
     * No-op listener: these tests check the block, the edits and the page, not the callbacks.
     */
    private val listener = object : ContentEditingEditText.Listener {
        override fun onTextBlockStyleChanged(textBlock: TextBlock, styleInfo: ContentStyleInfo, selStart: Int, selEnd: Int, styleChanged: Boolean) {}
        override fun onTextBlockChanged(textBlock: TextBlock?, isChangeComingFromUserInput: Boolean, rerender: Boolean) {}
    }

    @Test
    fun typingInTheEditViewChangesTheBlocksTextAndRecordsTheEdit() {
        val handler = handler()
        val blocks = handler.textBlocks(0)
        // Two blocks: the first two lines joined by a newline, and the footer on its own.
        assertEquals(listOf("Hello world\nsecond line", "Footer"), blocks.map { it.text })
        val view = handler.startEditing(0, blocks[0], 1f, listener)

        // Inserting at 5 puts the comma straight after Hello, and the block's text follows the
        // view's.
        view.text.insert(5, ",")
        assertEquals("Hello, world\nsecond line", blocks[0].text)
        // The first 7 characters are "Hello, " with its space, so world starts the text.
        view.text.delete(0, 7)
        assertEquals("world\nsecond line", blocks[0].text)
        assertEquals("world\nsecond line", view.text.toString())
        // Each text change records one native-change edit, so the two changes give two.
        assertEquals(2, edits.filterIsInstance<ContentEditingNativeChangeEdit>().size)
    }

    @Test
    fun sizePickedForASelectionRestylesTheBlockAndColourPickedWithoutOneStylesTheNextText() {
        val handler = handler()
        val block = handler.textBlocks(0)[0]
        val view = handler.startEditing(0, block, 1f, listener)
        // Each picker is a group whose first child is its label and whose remaining children are
        // the choices.
        val pickers = handler.createStylePickers(view).map { it as ViewGroup }
        // Finds the picker by its label and clicks the child whose text is the choice; single
        // fails if either is missing or repeated.
        fun pick(label: String, choice: String) = pickers.single { (it.getChildAt(0) as TextView).text == label }
            .let { p -> (0 until p.childCount).map { p.getChildAt(it) }.single { (it as TextView).text == choice } }.performClick()

        // With a range selected, the size applies to the block and records one edit.
        view.setSelection(0, 5)
        pick("Font size", "24")
        assertEquals(24f, block.style.fontSize)
        assertEquals(1, edits.filterIsInstance<ContentEditingNativeChangeEdit>().size)

        // At a collapsed caret the colour leaves the block's style untouched and instead becomes
        // the style of the current update, used for the next typed text.
        view.setSelection(3)
        pick("Color", "#FF0000")
        assertEquals(null, block.style.color)
        assertEquals(android.graphics.Color.RED, block.state.currentUpdate.textStyle?.color)
    }

    @Test
    fun movedAndResizedBlockIsUndoneAndRedone() {
        val handler = handler()
        val block = handler.textBlocks(0)[1]
        val before = block.anchor.point

        // Moves the Footer block to (60, 300) and resizes it to 200 by 40, which records exactly
        // one edit.
        handler.moveTextBlock(0, block, PointF(60f, 300f), Size(200f, 40f))
        assertEquals(PointF(60f, 300f), block.anchor.point)
        val edit = edits.single()
        // The handler's own executor registry resolves the edit, and undo puts the anchor back.
        handler.undoExecutors.getExecutor(edit).undo(edit)
        assertEquals(before, block.anchor.point)
        handler.undoExecutors.getExecutor(edit).redo(edit)
        // Redo restores the new size as well as the position.
        assertEquals(40f, block.state.layoutFrame.size.height)
    }

    @Test
    fun editedTextIsWrittenIntoThePage() {
        val handler = handler()
        val view = handler.startEditing(0, handler.textBlocks(0)[0], 1f, listener)

        // Replacing 6..11 swaps world for there; the append lands at the end of the block's last
        // line.
        view.text.replace(6, 11, "there")
        view.text.append(" and a third")

        val document = handler.fragment.document
        // The edited block's lines come before the footer; carriage returns are stripped so the
        // check holds whatever line ending the extractor uses.
        assertEquals("Hello there\nsecond line and a third\nFooter", document.getPageText(0).trim().replace("\r", ""))
        // A glyph that the page's font lacks fails the edit: the input is refused, the block and the page stay as they were.
        view.text.append("ж")
        assertEquals("Hello there\nsecond line and a third", view.text.toString())
        assertEquals("Hello there\nsecond line and a third\nFooter", document.getPageText(0).trim().replace("\r", ""))
        // A fresh handler re-reads the page's blocks, showing that the refused input left no trace
        // in the page.
        assertEquals(listOf("Hello there\nsecond line and a third", "Footer"),
            TextBlockSpecialModeHandler(handler.fragment) {}.textBlocks(0).map { it.text })
    }

    @Test
    fun aLineDrawnByTwoTextOperatorsIsEditedInThePageAndNotTheSameLineAbove() {
        // The lower line is drawn by two showText calls inside one text object; the upper one by a
        // single call with the same text.
        val handler = handler {
            beginText(); newLineAtOffset(50f, 350f); showText("Wounds: 12"); endText()
            beginText(); newLineAtOffset(50f, 60f); showText("Wounds: "); showText("12"); endText()
        }
        // Blocks are ordered top to bottom, so index 1 is the lower line.
        val view = handler.startEditing(0, handler.textBlocks(0)[1], 1f, listener)

        // Offsets 8..10 are the digits 12, which come from the second showText.
        view.text.replace(8, 10, "14")

        assertEquals("Wounds: 14", view.text.toString())
        // true means the modified document was written back to text.pdf.
        assertTrue((handler.fragment.document as InternalDocument).saveIfModified())
        // Sorting by position lists the untouched upper line first and the edited lower one
        // second.
        assertEquals("Wounds: 12\nWounds: 14", Loader.loadPDF(File(folder.root, "text.pdf"))
            .use { PDFTextStripper().apply { sortByPosition = true }.getText(it).trim().replace("\r", "") })
    }

    @Test
    fun onACroppedAndOnATurnedPageEditsLandAtTheirLinesAnEmptiedBlockTakesNewTextAndANewBlockIsCentred() {
        // A crop box offset from the media box origin; the test checks that edits still land on
        // their lines.
        val cropped = PDPage(PDRectangle(300f, 600f)).apply { cropBox = PDRectangle(20f, 20f, 260f, 560f) }
        // The second page is turned by 90 degrees, and both pages get the same three lines.
        val handler = handler(listOf(cropped, PDPage(PDRectangle(300f, 600f)).apply { rotation = 90 })) { page ->
            for ((y, text) in listOf(500f to "Team roster: Wardens", 400f to "Points: 7", 100f to "Points: 7")) {
                beginText()
                // On the turned page the lines run up the content, so that they read across the page as shown.
                if (page.rotation == 90) setTextMatrix(Matrix(0f, 1f, -1f, 0f, 300f - y / 2, 40f)) else newLineAtOffset(40f, y)
                showText(text)
                endText()
            }
        }
        for (page in 0..1) {
            // Takes the first three blocks: the roster line, the upper Points line and the lower
            // one.
            val (roster, upper, lower) = handler.textBlocks(page)
            // Offsets 13..20 cover Wardens, which becomes Hunters.
            handler.startEditing(page, roster, 1f, listener).text.replace(13, 20, "Hunters")
            // Offset 8 is the digit after "Points: ".
            handler.startEditing(page, lower, 1f, listener).text.replace(8, 9, "9")
            // Emptying the whole block and then appending checks that an emptied block still
            // accepts new text.
            handler.startEditing(page, upper, 1f, listener).apply { selectAll(); text.delete(selectionStart, selectionEnd); text.append("Points: 5") }
            assertEquals("Points: 5", upper.text)
            val size = handler.fragment.document.getPageSize(page)
            // onPageSelected creates a new empty block, whose frame must be centred on the page.
            val block = handler.onPageSelected(page)
            val frame = block.state.bounds.getPageRect()
            assertEquals(listOf(size.width / 2, size.height / 2), listOf(frame.centerX(), frame.centerY()))
            // Appending one character at a time records one edit per character.
            handler.startEditing(page, block, 1f, listener).apply { "Note".forEach { text.append("$it") } }
        }
        // Per page: one edit each for the roster and lower lines, two for clearing and refilling
        // the upper line, and four for the letters of Note, so 8 per page and 16 in all.
        assertEquals(16, edits.size)
        assertTrue((handler.fragment.document as InternalDocument).saveIfModified())
        // PDFBox pages are numbered from 1, so 1..2 are the cropped and the turned page; each must
        // read the same four lines in position order.
        Loader.loadPDF(File(folder.root, "text.pdf")).use { pdf ->
            for (page in 1..2) assertEquals("Team roster: Hunters\nPoints: 5\nNote\nPoints: 9", PDFTextStripper()
                .apply { sortByPosition = true; startPage = page; endPage = page }.getText(pdf).trim().replace("\r", ""))
        }
    }

    @Test
    fun twoNewBlocksOnOnePlaceEachWriteTheirOwnTextObject() {
        val handler = handler()
        // Each pass opens a fresh block with onPageSelected, at the same place, and types one word
        // into it.
        for (word in listOf("Note", "Nine")) handler.startEditing(0, handler.onPageSelected(0), 1f, listener).apply { word.forEach { text.append("$it") } }

        assertTrue((handler.fragment.document as InternalDocument).saveIfModified())
        // The parser yields the page's string operands in content order, so each new block adds
        // its own string after the three originals instead of merging with them.
        assertEquals(listOf("Hello world", "second line", "Footer", "Note", "Nine"), Loader.loadPDF(File(folder.root, "text.pdf"))
            .use { pdf -> PDFStreamParser(pdf.getPage(0)).parse().filterIsInstance<COSString>().map { it.string } })
    }

    @Test
    fun onATurnedPageWhoseTextRunsSidewaysEachLineIsABlockOnItsLineThePageTextReadsWholeLinesAndIsFound() {
        // Four lines start at x 50 on a page turned by 90 degrees, so on screen they run sideways.
        val lines = listOf(500f to "Team roster: Wardens", 400f to "Points: 7", 250f to "Points: 7", 100f to "Notes: none")
        val handler = handler(listOf(PDPage(PDRectangle(300f, 600f)).apply { rotation = 90 })) {
            for ((y, text) in lines) { beginText(); newLineAtOffset(50f, y); showText(text); endText() }
        }
        val blocks = handler.textBlocks(0)
        // Each sideways line is detected as a block of its own, in the order drawn.
        assertEquals(lines.map { it.second }, blocks.map { it.text })
        val helvetica = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        for ((block, line) in blocks.zip(lines)) {
            // As shown (600 by 300, PDF y up) the line runs down from 50 under the top, its glyphs' tops to the right of x = y.
            val frame = RectF(block.state.bounds.getPageRect()).apply { sort() }
            // The frame was sorted so that left ≤ right and top ≤ bottom; it must lie within the
            // 600 by 300 area of the turned page.
            assertTrue("$frame", RectF(0f, 0f, 600f, 300f).contains(frame))
            // The expected glyph band starts at x = y and spans the string's width at 12 points;
            // getStringWidth is in thousandths of an em, hence the factor 0.012.
            assertTrue("$frame", frame.contains(RectF(line.first, 251f - helvetica.getStringWidth(line.second) * 0.012f, line.first + 8f, 249f)))
        }
        val document = handler.fragment.document
        // Page text reads each sideways line whole, one per line.
        assertEquals("Team roster: Wardens\nPoints: 7\nPoints: 7\nNotes: none", document.getPageText(0).trim().replace("\r", ""))
        // A library index kept in the temporary folder; the search runs asynchronously, and its
        // callback completes the future.
        val library = PdfLibrary.get(File(folder.root, "library.db").path)
        library.enqueueDocuments(listOf(document))
        val found = CompletableFuture<Map<String, Set<QueryPreviewResult>>>()
        library.search("Team roster", QueryOptions.Builder().build()) { _, results -> found.complete(results) }
        // Results are keyed by document uid; the only match is on page 0, and get waits at most 10
        // seconds.
        assertEquals(listOf(0), found.get(10, TimeUnit.SECONDS).getValue(document.uid).map { it.pageIndex })

        // An edit lands in its line; a new block's text stays a block of its own beside the sideways lines.
        handler.startEditing(0, blocks[0], 1f, listener).text.replace(13, 20, "Hunters")
        // The new block's text is typed after the first line has been edited.
        handler.startEditing(0, handler.onPageSelected(0), 1f, listener).text.append("Note")
        assertTrue((document as InternalDocument).saveIfModified())
        // A fresh handler sees the edited first line and the new Note as a fifth block after the
        // four sideways lines.
        assertEquals(listOf("Team roster: Hunters", "Points: 7", "Points: 7", "Notes: none", "Note"),
            TextBlockSpecialModeHandler(handler.fragment) {}.textBlocks(0).map { it.text })
    }
}
