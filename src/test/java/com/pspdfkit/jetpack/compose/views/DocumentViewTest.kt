/*
 * Robolectric tests of the Compose document view. `show()` sets a ComposeView into a new activity.
 * Its content remembers a `DocumentState` for the uri and configuration and hosts `DocumentView`,
 * whose default document manager appends each new page index to `pages`. `find()` and `hub()` dig
 * the internal document view out of the view tree. Tests drive it with synthetic MotionEvents,
 * advancing the main looper between steps, then check the page index, scroll offset, zoom, page
 * manager type, text selection, the popup and the clipboard. Most tests use `pdf()`'s three
 * 200x300 pt pages. Points become pixels through the page view's width over 200, with y flipped
 * because page y grows upward.
 */
package com.pspdfkit.jetpack.compose.views

import android.app.Activity
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.document.writePdf
import com.pspdfkit.datastructures.TextSelection
import com.pspdfkit.internal.views.document.DocumentView as DocumentViewHub
import com.pspdfkit.internal.views.document.longPressDragAndCopy
import com.pspdfkit.internal.views.document.writeTwoLines
import com.pspdfkit.internal.views.document.manager.double_page.paginated.PaginatedDoublePageLayout
import com.pspdfkit.internal.views.document.manager.double_page.paginated.PaginatedDoublePageManager
import com.pspdfkit.internal.views.document.manager.single_page.continuous.ContinuousSinglePageScroller
import com.pspdfkit.internal.views.document.manager.single_page.continuous.HorizontalContinuousPageManager
import com.pspdfkit.internal.views.document.manager.single_page.paginated.PaginatedSinglePageScroller
import com.pspdfkit.internal.views.document.manager.single_page.paginated.VerticalPaginatedScroller
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.jetpack.compose.interactors.DefaultListeners
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.ui.special_mode.controller.TextSelectionController
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager.OnTextSelectionChangeListener
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.graphics.PointF

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentViewTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Every page change reported by every view shown in the test, in order; reopening in the same
     * test keeps adding to it.
     */
    private val pages = mutableListOf<Int>()

    /**
     * Each call writes to the same file, three.pdf in the temporary folder, so repeated calls in
     * one test give the same uri.
     */
    private fun pdf(): Uri = Uri.fromFile(writePdf(folder.root.resolve("three.pdf"),
        PDRectangle(200f, 300f) to "one", PDRectangle(200f, 300f) to "two", PDRectangle(200f, 300f) to "three"))

    /** Shows the document in the SDK's Compose document view and returns its state. */
    private fun show(uri: Uri, configure: PdfActivityConfiguration.Builder.() -> Unit = {}): Pair<DocumentState, ComposeView> {
        // Every call makes a new activity; views shown earlier in the test are not torn down.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val configuration = PdfActivityConfiguration.Builder(activity).apply(configure).build()
        // Assigned only when the content composes. It is read after `setContentView` and the idle;
        // reading it earlier would throw.
        lateinit var state: DocumentState
        val composeView = ComposeView(activity)
        composeView.setContent {
            state = rememberDocumentState(uri, configuration)
            DocumentView(state, Modifier, getDefaultDocumentManager(
                DefaultListeners.documentListeners(onPageChanged = { _, page -> pages.add(page) })))
        }
        activity.setContentView(composeView)
        // Draining the main looper lets the content compose and the document load and lay out
        // before the state is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return state to composeView
    }

    /**
     * Depth-first search that returns the root if it matches, else the first child subtree that
     * yields a match. A non-matching leaf fails its ViewGroup cast, and a subtree with no match
     * fails in `firstNotNullOf`. `runCatching` turns both into null for the parent, but when
     * nothing matches at the top the exception reaches the test.
     */
    private fun <T : View> find(root: View, type: Class<T>): T =
        if (type.isInstance(root)) type.cast(root) else (0 until (root as ViewGroup).childCount).firstNotNullOf {
            runCatching { find(root.getChildAt(it), type) }.getOrNull()
        }

    private fun hub(root: View): DocumentViewHub = find(root, DocumentViewHub::class.java)

    @Test
    fun showsPagesPagesForwardAndRestoresLastPage() {
        val uri = pdf()
        val (state, view) = show(uri)
        val documentView = hub(view)
        val first = documentView.getPageView(0)
        // The description counts from 1, while page indices count from 0.
        assertEquals("Page 1", first.contentDescription)
        // One child view per page of the three-page file.
        assertEquals(3, documentView.childCount)
        assertNotNull(first.pageBitmap)
        assertTrue(first.width > 0)
        // Showing the document reports page 0 once.
        assertEquals(listOf(0), pages)

        // The state's connection jumps straight to page 1, and the listener records it.
        state.documentConnection!!.setPageIndex(1)
        assertEquals(1, documentView.currentPage)
        assertEquals(listOf(0, 1), pages)
        val second: PageView = documentView.getPageView(1)
        // Page 1 overlaps the visible range: its left edge, shifted by the scroll, is left of the
        // view's right edge, and its right edge is right of 0.
        assertTrue(second.left - documentView.scrollX < documentView.width && second.right - documentView.scrollX > 0)

        // Dragging the page most of the view width to the left shows the next page.
        val width = documentView.width.toFloat()
        val time = android.os.SystemClock.uptimeMillis()
        // Drags from 90% to 10% of the width over 1.2 s, moving 80% of the width leftwards in two
        // steps, then lifts.
        listOf(
            MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * 0.9f, 100f, 0),
            MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_MOVE, width * 0.5f, 100f, 0),
            MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_MOVE, width * 0.1f, 100f, 0),
            MotionEvent.obtain(time, time + 1200, MotionEvent.ACTION_UP, width * 0.1f, 100f, 0),
        ).forEach { documentView.dispatchTouchEvent(it) }
        // The drag moves from page 1 to page 2, and the listener records it.
        assertEquals(2, documentView.currentPage)
        assertEquals(listOf(0, 1, 2), pages)

        // Reopened with the last viewed page restored, the viewer starts on the page last shown.
        val reopened = hub(show(uri) { restoreLastViewedPage(true) }.second)
        assertEquals(2, reopened.currentPage)
        // Without restoring, it starts on the configured page.
        assertEquals(0, hub(show(uri) { restoreLastViewedPage(false) }.second).currentPage)
    }

    @Test
    fun theThumbnailBarShowsEachPageAndATapGoesToIt() {
        val (state, view) = show(pdf())
        val bar = find(view, PdfStaticThumbnailBar::class.java)
        assertEquals(3, bar.childCount)
        bar.getChildAt(2).performClick()
        assertEquals(2, state.fragment!!.pdfFragment!!.pageIndex)
    }

    /**
     * Default settings give `PaginatedSinglePageScroller`. A vertical direction, a double layout
     * or a continuous mode alone each pick a different class, and so do the two combinations. Each
     * check opens the document in its own activity.
     */
    @Test
    fun scrollSettingsSelectTheMatchingPageManager() {
        val uri = pdf()
        assertTrue(hub(show(uri).second).pageManager is PaginatedSinglePageScroller)
        assertTrue(hub(show(uri) { scrollDirection(PageScrollDirection.VERTICAL) }.second).pageManager is VerticalPaginatedScroller)
        assertTrue(hub(show(uri) { layoutMode(PageLayoutMode.DOUBLE) }.second).pageManager is PaginatedDoublePageLayout)
        assertTrue(hub(show(uri) { scrollMode(PageScrollMode.CONTINUOUS) }.second).pageManager is HorizontalContinuousPageManager)
        assertTrue(hub(show(uri) {
            scrollMode(PageScrollMode.CONTINUOUS); scrollDirection(PageScrollDirection.VERTICAL)
        }.second).pageManager is ContinuousSinglePageScroller)
        assertTrue(hub(show(uri) {
            scrollDirection(PageScrollDirection.VERTICAL); layoutMode(PageLayoutMode.DOUBLE)
        }.second).pageManager is PaginatedDoublePageManager)
    }

    @Test
    fun scrollLeftBetweenPagesSettlesOntoThePageAfterALayoutChange() {
        val documentView = hub(show(pdf()).second)
        // Leaves the view a third of a page width past page 0, between pages 0 and 1.
        documentView.scrollBy(documentView.width / 3, 0)
        // The layout change lays the page out again and re-runs the scroll position, which
        // brings the view back onto the page under it.
        documentView.layout(0, 0, documentView.width, documentView.height - 20)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Back at scroll 0, which is page 0's position.
        assertEquals(0, documentView.scrollX)
    }

    /**
     * The default y of 100 px keeps every drag on one horizontal line.
     */
    private fun touch(view: View, downTime: Long, time: Long, action: Int, x: Float, y: Float = 100f) =
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0))

    /** A drag along x over the duration, in four moves. */
    private fun swipe(view: View, from: Float, to: Float, millis: Long) {
        val time = android.os.SystemClock.uptimeMillis()
        touch(view, time, time, MotionEvent.ACTION_DOWN, from)
        // Four moves at quarter steps of time and distance. From 0.8 to 0.47 of the width over 800
        // ms, the moves land at 0.7175, 0.635, 0.5525 and 0.47 of the width at 200, 400, 600 and
        // 800 ms; the up repeats the last point.
        for (step in 1..4) touch(view, time, time + millis * step / 4, MotionEvent.ACTION_MOVE, from + (to - from) * step / 4)
        touch(view, time, time + millis, MotionEvent.ACTION_UP, to)
    }

    /** Past the manager's 50 ms settle timer and its scroll animations. */
    private fun settle() = repeat(3) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
    }

    @Test
    fun aSwipeSettlesOnOnePageAndAFlingMovesOnePage() {
        val documentView = hub(show(pdf()).second)
        // Page n sits at a scroll of n times the view width, as the asserts on `scrollX` show.
        val step = documentView.width
        // A slow drag of a third of the view springs back; one past the middle settles on the next page.
        swipe(documentView, step * 0.8f, step * 0.47f, 800)
        settle()
        assertEquals(0, documentView.scrollX)
        // The drag covers 0.6 of the width, past the middle.
        swipe(documentView, step * 0.9f, step * 0.3f, 800)
        settle()
        assertEquals(step, documentView.scrollX)
        assertEquals(1, documentView.currentPage)
        // A fast fling over the whole view moves on one page only.
        swipe(documentView, step * 0.95f, step * 0.05f, 40)
        settle()
        assertEquals(2 * step, documentView.scrollX)
        assertEquals(2, documentView.currentPage)
    }

    @Test
    fun aDoubleTapZoomsInAndAgainOut() {
        val documentView = hub(show(pdf()).second)
        // The fragment hosting the document view; it reports the zoom for each page.
        val fragment = documentView.parentView
        val fitted = documentView.getPageView(0).width
        // Two down-up pairs at (160, 200) px, 150 ms apart, each up 50 ms after its down, then
        // `settle()` lets the zoom animation finish.
        fun doubleTap() {
            val time = android.os.SystemClock.uptimeMillis()
            for (down in listOf(time, time + 150)) {
                touch(documentView, down, down, MotionEvent.ACTION_DOWN, 160f, 200f)
                touch(documentView, down, down + 50, MotionEvent.ACTION_UP, 160f, 200f)
            }
            settle()
        }
        doubleTap()
        // The zoom reaches 2.5, and the page view grows to 2.5 times its fitted width, within 2
        // px.
        assertEquals(2.5f, fragment.getZoomScale(0), 0.01f)
        assertEquals(fitted * 2.5f, documentView.getPageView(0).width.toFloat(), 2f)
        doubleTap()
        assertEquals(1f, fragment.getZoomScale(0), 0.01f)
        // Zooming out returns the page view to exactly its fitted width.
        assertEquals(fitted, documentView.getPageView(0).width)
    }

    @Test
    fun aLongPressOnAWordSelectsItAndShowsThePopup() {
        /** Long-presses the first page at (x, y) pt and returns what the popup's Copy copies. */
        fun longPressAndCopy(uri: Uri, x: Float, y: Float = 23f): String {
            val documentView = hub(show(uri).second)
            // The text is written at (10, 20) pt on the 200x300 pt page; the page is laid out at its scale from its left edge.
            val page = documentView.getPageView(0)
            val scale = page.width / 200f
            val time = android.os.SystemClock.uptimeMillis()
            touch(documentView, time, time, MotionEvent.ACTION_DOWN, page.left + x * scale, (300 - y) * scale)
            // 800 ms of looper time between the down and the up turns the press into a long press.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
            touch(documentView, time, time + 800, MotionEvent.ACTION_UP, page.left + x * scale, (300 - y) * scale)
            // `!!` fails the test if the popup's Copy item was never shown in the fragment's view.
            documentView.parentView.view.findViewById<View>(com.pspdfkit.R.id.pspdf__text_selection_toolbar_item_copy)!!.performClick()
            val clipboard = documentView.context.getSystemService(android.content.ClipboardManager::class.java)
            // The clipboard's first item is what Copy put there.
            return clipboard!!.primaryClip!!.getItemAt(0).text.toString()
        }
        // x 14 pt lies inside "one", which starts at x 10 pt.
        assertEquals("one", longPressAndCopy(pdf(), 14f))
        // On a line of several words, "Beta" (about 38 to 59 pt in 10 pt Helvetica) is selected alone.
        val words = writePdf(folder.root.resolve("words.pdf"), PDRectangle(200f, 300f) to "Alpha Beta Gamma")
        // x 48 pt falls inside "Beta"'s 38..59 pt span.
        assertEquals("Beta", longPressAndCopy(Uri.fromFile(words), 48f))
        // Its glyphs' boxes run from the font's descent (2.07 pt) to its ascent (7.18 pt) about the baseline (y 20 pt):
        // a press near the top of the capital "B", and one just under the baseline, select it too.
        assertEquals("Beta", longPressAndCopy(Uri.fromFile(words), 40f, 26f))
        // y 18.75 is 1.25 pt under the baseline, still above 17.93.
        assertEquals("Beta", longPressAndCopy(Uri.fromFile(words), 48f, 18.75f))
    }

    @Test
    fun aLongPressDraggedOnExtendsTheSelectionInReadingOrderAndListenersHearEachChange() {
        val documentView = hub(show(Uri.fromFile(writeTwoLines(folder.root.resolve("lines.pdf")))).second)
        val selections = mutableListOf<TextSelection?>()
        val previous = mutableListOf<Int>()
        documentView.parentView.addOnTextSelectionChangeListener(object : OnTextSelectionChangeListener {
            // Returning true lets every change go ahead.
            override fun onBeforeTextSelectionChange(current: TextSelection?, new: TextSelection?) = true
            override fun onAfterTextSelectionChange(current: TextSelection?, previousSelection: TextSelection?) {
                // Records where in `selections` the replaced selection sits, or −1 when it is not
                // there, as for null before anything has been recorded; the new selection is
                // appended after.
                previous += selections.indexOf(previousSelection)
                selections += current
            }
        })
        // Points in page points on the two lines that `writeTwoLines` writes: y 103 is the first
        // line and y 87 the second.
        val beta = PointF(56f, 103f)
        val gamma = PointF(93f, 103f)
        val delta = PointF(24f, 87f)
        // Pressed on "Beta" and moved down to "Delta": the rest of the first line, then the second line's first word.
        assertEquals("Beta Gamma\nDelta", documentView.longPressDragAndCopy(beta, delta))
        // Moved back up to "Gamma" before lifting.
        assertEquals("Beta Gamma", documentView.longPressDragAndCopy(beta, delta, gamma))
        // Each long press's first selection follows none (the copy ended the one before); each change follows the selection before it.
        assertEquals(listOf(-1, 0, -1, 2, 3), previous)
    }

    /** A finger held on the activity's window at (x, y) px for the milliseconds, then lifted. */
    private fun press(activity: Activity, point: PointF, millis: Long = 50) {
        val time = android.os.SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time + millis, MotionEvent.ACTION_UP, point.x, point.y, 0))
        // The final idle lets work posted by the up finish before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Where the point (pt) of a 200x300 pt page is in the window, as the page is shown (scroll included). */
    private fun onScreen(documentView: DocumentViewHub, pageIndex: Int, x: Float, y: Float): PointF {
        val origin = IntArray(2).also(documentView::getLocationInWindow)
        val page = documentView.getPageView(pageIndex)
        val scale = page.width / 200f
        return PointF(origin[0] + page.left - documentView.scrollX + x * scale, origin[1] + page.top - documentView.scrollY + (300 - y) * scale)
    }

    /** The middle of the popup item in the window. */
    private fun popupItem(documentView: DocumentViewHub, id: Int): PointF {
        // `!!` fails the test when the popup and its item are not shown.
        val item = documentView.parentView.view.findViewById<View>(id)!!
        val origin = IntArray(2).also(item::getLocationInWindow)
        return PointF(origin[0] + item.width / 2f, origin[1] + item.height / 2f)
    }

    @Test
    fun aFingerOnTheSecondPagesPopupCopiesTheLongPressedWord() {
        val line = PDRectangle(200f, 300f) to "Alpha Beta Gamma"
        // Three identical pages, so the word sits at the same page points on each.
        val (state, view) = show(Uri.fromFile(writePdf(folder.root.resolve("words.pdf"), line, line, line)))
        val documentView = hub(view)
        // Moving to page 1 means the press point must account for the scroll.
        state.documentConnection!!.setPageIndex(1)
        val activity = view.context as Activity
        // The popup over "Beta" is where the scrolled page shows it, so the finger meets its Copy.
        press(activity, onScreen(documentView, 1, 48f, 23f), 800)
        // A short press at the centre of the Copy item.
        press(activity, popupItem(documentView, com.pspdfkit.R.id.pspdf__text_selection_toolbar_item_copy))
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("Beta", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aTapOnThePageEndsTheTextSelection() {
        val (_, view) = show(Uri.fromFile(writePdf(folder.root.resolve("words.pdf"), PDRectangle(200f, 300f) to "Alpha Beta Gamma")))
        val documentView = hub(view)
        val heard = mutableListOf<String>()
        // Records mode changes in order.
        documentView.parentView.addOnTextSelectionModeChangeListener(object : TextSelectionManager.OnTextSelectionModeChangeListener {
            override fun onEnterTextSelectionMode(controller: TextSelectionController) { heard += "enter" }
            override fun onExitTextSelectionMode(controller: TextSelectionController) { heard += "exit" }
        })
        val activity = view.context as Activity
        // An 800 ms press on "Beta" enters selection mode.
        press(activity, onScreen(documentView, 0, 48f, 23f), 800)
        // A tap on blank page space: the selection ends and its popup (Copy with it) is gone.
        press(activity, onScreen(documentView, 0, 100f, 150f))
        // Exactly one enter and one exit: the tap ended the selection without starting another.
        assertEquals(listOf("enter", "exit"), heard)
        assertNull(documentView.parentView.view.findViewById<View>(com.pspdfkit.R.id.pspdf__text_selection_toolbar_item_copy))
    }
}
