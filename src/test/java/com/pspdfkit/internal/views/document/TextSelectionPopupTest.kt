/*
 * Tests the floating toolbar shown over a text selection. `fragment()` loads a one-line PDF and
 * lays the first page view out at twice its point size, so a selection rectangle given in points
 * falls on the text. The tests select text, then check that Copy fills the clipboard and closes
 * the toolbar. They also check that dragging a selection handle hides the toolbar until the drag
 * ends. The toolbar's presence is judged by finding its Copy item's id in the fragment's view.
 */
package com.pspdfkit.internal.views.document

import android.content.ClipboardManager
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.page.handler.TextSelectionHandler
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextSelectionPopupTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A fragment showing "hello world" near the foot of a 200x300 pt page, laid out at 400x600 px. */
    private fun fragment(): PdfFragment {
        // `writePdf` pairs each page size with the text to put on that page, here one 200x300 pt
        // page.
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "hello world")
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        // Laying the page out at 400x600 px gives it a size without a window pass: 2 px a point on
        // both axes.
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        return fragment
    }

    /**
     * Given in PDF points as left, top, right, bottom, with top above bottom because y grows
     * upward. It spans the full width from 10 to 40 pt above the foot, where the text lies.
     */
    private val selection = RectF(0f, 40f, 200f, 10f)

    @Test
    fun copyInTheSelectionToolbarCopiesTheSelectedText() {
        val fragment = fragment()
        // `selectText` reports whether a selection was made, so a failed selection stops the test
        // here.
        assertEquals(true, fragment.selectText(0, selection))

        fragment.view.findViewById<android.view.View>(R.id.pspdf__text_selection_toolbar_item_copy)!!.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello world", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The toolbar goes once an action ran.
        assertNull(fragment.view.findViewById(R.id.pspdf__text_selection_toolbar_item_copy))
    }

    @Test
    fun toolbarHidesWhileAHandleIsDraggedAndComesBackAfter() {
        val fragment = fragment()
        fragment.selectText(0, selection)
        // The popup listens to handle drag status. The test calls that callback directly instead
        // of dragging.
        val popup = fragment.textSelectionPopup

        // While either handle is dragged the toolbar is taken out of the view hierarchy, so its
        // Copy item cannot be found.
        popup.onDragStatusChanged(TextSelectionHandler.DragStatus.DRAGGING_LEFT)
        assertNull(fragment.view.findViewById(R.id.pspdf__text_selection_toolbar_item_copy))
        popup.onDragStatusChanged(TextSelectionHandler.DragStatus.NO_DRAG)
        assertNotNull(fragment.view.findViewById(R.id.pspdf__text_selection_toolbar_item_copy))
    }
}
