/*
 * Tests that text selection listeners are asked before a change and told after it, and that one
 * veto stops the change. Two helpers support the tests. `writeTwoLines` builds a two-line PDF with
 * PDFBox. `longPressDragAndCopy` turns page points into touch events on a `DocumentView`, lets the
 * long press fire by idling the main looper, then clicks Copy in the selection popup and reads the
 * clipboard. The first test calls a bare `TextSelectionDispatcher` directly. The second loads the
 * PDF into a `PdfFragment` and drives real touches, so the listener sees the dispatcher's calls in
 * their true order.
 */
package com.pspdfkit.internal.views.document

import android.app.Activity
import android.content.ClipboardManager
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A 160x200 pt page (2 px a point across the default screen): "Alpha Beta Gamma" at (10, 100) pt and, 16 pt lower, "Delta Epsilon", in 12 pt Helvetica. */
fun writeTwoLines(file: File): File = file.also {
    // `use` closes the document after `save`, and the inner `use` closes the content stream before
    // the save, so the text is written out in full.
    PDDocument().use { document ->
        val page = PDPage(PDRectangle(160f, 200f)).also(document::addPage)
        PDPageContentStream(document, page).use { content ->
            content.beginText()
            content.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
            // PDF text coordinates start at the bottom-left, so y = 100 pt puts the first baseline
            // 100 pt above the foot of the 200 pt page.
            content.newLineAtOffset(10f, 100f)
            content.showText("Alpha Beta Gamma")
            // The offset is relative to the start of the previous line, so the second baseline
            // sits at (10, 84) pt.
            content.newLineAtOffset(0f, -16f)
            content.showText("Delta Epsilon")
            content.endText()
        }
        document.save(file)
    }
}

/** Long-presses the first page at the first point (pt), moves the finger on through the others and lifts; returns what the popup's Copy copies. */
fun DocumentView.longPressDragAndCopy(vararg points: PointF): String {
    // Only the first page is used, and the scale assumes the 160x200 pt page that `writeTwoLines`
    // writes.
    val page = getPageView(0)
    // Pixels per PDF point: a page view 320 px wide gives 2.
    val scale = page.width / 160f
    val start = SystemClock.uptimeMillis()
    // Maps a point in PDF points to view pixels, flipping y because PDF y grows upward. At scale
    // 2, (56, 103) becomes (left + 112, top + 194).
    fun touch(action: Int, time: Long, point: PointF) =
        dispatchTouchEvent(MotionEvent.obtain(start, time, action, page.left + point.x * scale, page.top + (200 - point.y) * scale, 0))
    // All events share `start` as their down time, so they form one gesture.
    touch(MotionEvent.ACTION_DOWN, start, points[0])
    // Advancing the main looper 800 ms with the finger still down runs the delayed long-press
    // callback before any move arrives.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
    // Move times start at 900 ms and step by 100 ms, so each event is later than the one before
    // and later than the long press.
    points.forEachIndexed { i, point -> touch(MotionEvent.ACTION_MOVE, start + 900 + 100L * i, point) }
    // Lifts at the last point, one step after the last move.
    touch(MotionEvent.ACTION_UP, start + 900 + 100L * points.size, points.last())
    // `!!` fails the test if the popup, and with it the Copy item, is not shown.
    parentView.view.findViewById<View>(R.id.pspdf__text_selection_toolbar_item_copy)!!.performClick()
    // Returns the first clip item's text, which is what Copy put on the clipboard.
    return context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextSelectionDispatcherTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Both listeners append to the same `seen` list, so its order shows which listener was called
     * when. `allow` is what `onBeforeTextSelectionChange` answers.
     */
    private class Listener(val allow: Boolean, val seen: MutableList<String>) : OnTextSelectionChangeListener {
        // Records the answer before returning it.
        override fun onBeforeTextSelectionChange(a: TextSelection?, b: TextSelection?) = allow.also { seen += "before $allow" }
        // Records the page index of the first argument, or "null" if it is absent.
        override fun onAfterTextSelectionChange(a: TextSelection?, b: TextSelection?) { seen += "after ${a?.pageIndex}" }
    }

    @Test
    fun aListenerCanVetoASelectionChangeAndTheRestAreNotAsked() {
        val seen = mutableListOf<String>()
        val dispatcher = TextSelectionDispatcher()
        // Registered first, this listener vetoes. The dispatcher therefore never asks the second
        // listener, which is why only one "before" entry is expected.
        dispatcher.addOnTextSelectionChangeListener(Listener(false, seen))
        dispatcher.addOnTextSelectionChangeListener(Listener(true, seen))

        // The first argument is the current selection and the second is the proposed one. A single
        // veto makes the whole dispatch return false.
        assertFalse(dispatcher.dispatchBeforeTextSelectionChange(null, TextSelection(2)))
        // After-notifications go to every listener, so "after 2" appears twice.
        dispatcher.dispatchAfterTextSelectionChange(TextSelection(2), null)

        assertEquals(listOf("before false", "after 2", "after 2"), seen)
    }

    @Test
    fun aListenerVetoingEveryChangeKeepsTheLongPressedWordSelectedThroughADrag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(writeTwoLines(folder.newFile("lines.pdf"))))
        activity.setContentView(fragment.view)
        // Idling lets the document load and the views lay out before any touch.
        shadowOf(Looper.getMainLooper()).idle()
        val seen = mutableListOf<String>()
        // The dispatcher asks with the current selection first: none before the long press.
        fragment.addOnTextSelectionChangeListener(object : OnTextSelectionChangeListener {
            // Returns true only when there is no current selection yet. The long press is allowed,
            // and every later change while the selection exists is vetoed.
            override fun onBeforeTextSelectionChange(current: TextSelection?, new: TextSelection?) = (current == null).also { seen += "before $it" }
            override fun onAfterTextSelectionChange(current: TextSelection?, previous: TextSelection?) { seen += "after" }
        })

        // Pressed on "Beta", moved to "Gamma" and down to "Delta".
        assertEquals("Beta", fragment.documentView.longPressDragAndCopy(PointF(56f, 103f), PointF(93f, 103f), PointF(24f, 87f)))
        // One allowed change with its "after", then two vetoed asks with no further "after". So
        // the word first selected, "Beta", is what gets copied.
        assertEquals(listOf("before true", "after", "before false", "before false"), seen)
    }
}
