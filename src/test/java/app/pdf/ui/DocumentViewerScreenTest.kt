/*
 * Drives the real main activity from the reference list into the document viewer and checks what
 * the viewer shows. A shared helper gets the app past its start screen, writes a PDF with one page
 * per given text, and inserts the row that points core-rules at core.pdf. Given no texts, the row
 * still points at a file that is never written. The tests tap entries by their visible text, then
 * check the title, the page kept across redraws, the layout of the viewer against the shell's bar,
 * and the error dialog for a file that cannot be opened.
 */
package app.pdf.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.ViewModelKeys
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.views.document.DocumentView
import dagger.hilt.EntryPoints
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.ActivityEntryPoint
import java.io.File

/** The viewer screen opens a downloaded asset in the SDK's document view under the app's toolbar. */
@RunWith(RobolectricTestRunner::class)
class DocumentViewerScreenTest {
    /** The app past its start screen, with core-rules downloaded as core.pdf ([pages] pages, none: the file is missing). */
    private fun appWithDownload(vararg pages: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        val file = File(activity.filesDir, "asset_downloads").apply { mkdirs() }.resolve("core.pdf")
        // Each text becomes one 200 by 300 page, so "one", "two" gives a two-page file. With no
        // texts nothing is written, and opening the entry has to fail.
        if (pages.isNotEmpty()) writePdf(file, *pages.map { PDRectangle(200f, 300f) to it }.toTypedArray())
        (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
            .execSQL("INSERT INTO asset_download VALUES ('d-core', 'core-rules', 1, 'core.pdf', 'doc-core')")
        return activity
    }

    /**
     * The text of every TextView under the decor view, as plain strings, for checking what the
     * screen shows.
     */
    private fun texts(activity: MainActivity) = Launcher.find(activity.window.decorView, TextView::class.java).map { it.text.toString() }

    @Test
    fun opensTheDownloadedAssetWithTitleAndKeepsThePageShown() {
        val activity = appWithDownload("one", "two")
        // The publication's entry in the reference list opens its downloaded file in the viewer.
        Launcher.tap(activity, "Core Rules")
        val view = activity.window.decorView
        // The viewer's title is the publication name in upper case.
        assertTrue(texts(activity).contains("CORE RULES"))
        val documentView = Launcher.find(view, DocumentView::class.java).single()
        // A freshly opened document starts at index 0, its first page.
        assertEquals(0, documentView.currentPage)
        // Moves to index 1, the second page, then settles so any redraw has happened before the
        // page is read again.
        documentView.setPageIndex(1, false)
        Launcher.settle(activity)
        // The page shown is kept when the screen is drawn again.
        assertEquals(1, Launcher.find(view, DocumentView::class.java).single().currentPage)
        // Back leaves the viewer for the list.
        Launcher.tap(activity, "Back")
        // Back removes the document view altogether, and the list's entry text shows again.
        assertTrue(Launcher.find(view, DocumentView::class.java).isEmpty())
        assertTrue(texts(activity).contains("Core Rules"))
    }

    /** The shell's column fills the window, its bar at the bottom; the viewer's document view fills the width above the
     * viewer's thumbnail bar, which sits on the shell's bar. */
    @Test
    fun theShellFillsTheWindowWithItsBarAtTheBottomAndTheViewerTakesTheWidth() {
        val activity = appWithDownload("one")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // A view's rectangle in window coordinates: its location in the window plus its width and
        // height. This lets views under different parents be compared directly.
        fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        // The bar: the row of the four tabs' items, under the tab's screen in the shell's column.
        fun bar() = generateSequence(Launcher.find(content, TextView::class.java).first { it.text == "Menu" } as View) { it.parent as? View }
            .first { (it as? ViewGroup)?.childCount == 4 }
        val window = bounds(content)
        // The bar's parent is the shell's column, which must cover exactly the content area.
        val shell = bar().parent as View
        assertEquals(window, bounds(shell))
        // The bar touches the window's bottom edge and spans its full width.
        assertEquals(window.bottom, bounds(bar()).bottom)
        assertEquals(window.width(), bounds(bar()).width())

        // The bar is looked up again after this tap, because opening the viewer rebuilds the tree.
        Launcher.tap(activity, "Core Rules")
        val documentView = bounds(Launcher.find(content, DocumentView::class.java).single())
        assertEquals(window.width(), documentView.width())
        val thumbnailBar = bounds(Launcher.find(content, com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar::class.java).single())
        // The document view ends where the thumbnail bar starts, and the thumbnail bar ends where
        // the shell's bar starts. The three therefore stack with no gap between them.
        assertEquals(thumbnailBar.top, documentView.bottom)
        assertEquals(bounds(bar()).top, thumbnailBar.bottom)
    }

    @Test
    fun aFileThatCannotBeOpenedShowsTheDialogWhoseButtonGoesBack() {
        // No page texts are given, so core.pdf never exists and the viewer cannot open it.
        val activity = appWithDownload()
        Launcher.tap(activity, "Core Rules")
        // The message argument is the screen's texts, so a missing dialog reports what was shown
        // instead.
        assertTrue(texts(activity).toString(), texts(activity).contains("The document could not be opened."))
        // This Back is the dialog's button. The list it returns to is recognised by its Show
        // downloaded only switch.
        Launcher.tap(activity, "Back")
        assertTrue(texts(activity).contains("Show downloaded only"))
    }
}
