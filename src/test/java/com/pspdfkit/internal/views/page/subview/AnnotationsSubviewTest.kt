/*
 * Robolectric tests of a page view drawing annotations and taking taps on them, with native
 * graphics so that pixels can be read. `page()` writes a one-page 200x200 pt PDF and adds the
 * given annotations through the document's annotation provider. It then builds a `PageView` whose
 * action resolver records every action into `actions` and whose click listener records every
 * clicked annotation into `clicked`. `tap()` sends a down and an up at one point and reports
 * whether the down was taken. Two tests go through a `PdfFragment` instead, so that its default
 * activity configuration and its document view are used.
 */
package com.pspdfkit.internal.views.page.subview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionResolver
import com.pspdfkit.annotations.actions.UriAction
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnnotationsSubviewTest {
    @get:Rule val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Filled by the resolver that `page()` builds and read by the link test; a new list is made
     * for each test instance.
     */
    private val actions = mutableListOf<Action>()
    private val clicked = mutableListOf<Annotation>()

    /** A 200x200 pt page with the annotations, laid out at 400x400 px (2 px a point). */
    private fun page(vararg annotations: Annotation): PageView {
        ConfigurationUtils.initialize(context)
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        annotations.forEach { document.annotationProvider.addAnnotationToPage(it) }
        // Records the action and returns true for every action.
        val resolver = ActionResolver { action, _ -> actions += action; true }
        // The view is for page index 0, the page the annotations were added to. The listener
        // returns false, and the link test depends on that.
        val page = PageView(context, document, PdfConfiguration.Builder().build(), 0, resolver) { _, annotation, _, _, _ ->
            clicked += annotation
            false
        }
        // A 200 pt page laid out at 400 px gives 2 px a point, which every pixel coordinate in
        // these tests assumes.
        page.layout(0, 0, 400, 400)
        // Runs everything posted to the main looper, so that work queued by the layout is done
        // before a test draws or taps.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun tap(view: View, x: Float, y: Float): Boolean {
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)
        // The result is the down's; the up is sent afterwards whatever that result is.
        return view.dispatchTouchEvent(down).also { view.dispatchTouchEvent(up) }
    }

    @Test
    fun linkIsDrawnOverThePageAndATapOnItRunsItsAction() {
        // A link over x 120..180 pt, y 40..80 pt: 240..360 px across, 240..320 px down, on blank page.
        val uri = UriAction("https://example.com/rules")
        // The RectF is given top above bottom. Its top, y 80 pt, is 200 − 80 = 120 pt from the top
        // of the page, which is 240 px.
        val page = page(LinkAnnotation(0, RectF(120f, 80f, 180f, 40f), uri))
        val drawn = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(drawn))

        // (300, 280) px is inside the link's 240..360 by 240..320 px box; (300, 150) px is in the
        // same column but above the box.
        assertNotEquals(Color.WHITE, drawn.getPixel(300, 280))
        assertEquals(Color.WHITE, drawn.getPixel(300, 150))
        // True means the page view took the down.
        assertTrue(tap(page, 300f, 280f))
        // The listener does not take the click, so the link runs its action.
        assertEquals(listOf<Action>(uri), actions)
    }

    @Test
    fun tapFindsTheAnnotationUnderItAndATapBesideItIsNotTaken() {
        // Spans x 100..180 and y 20..100 pt. Measured from the top of the page, y is 100..180 pt,
        // which is 200..360 px.
        val square = SquareAnnotation(0, RectF(100f, 100f, 180f, 20f))
        val page = page(square)

        // The square covers 200..360 px across, 200..360 px down.
        assertTrue(tap(page, 280f, 280f))
        assertEquals(listOf<Annotation>(square), clicked)
        // (60, 60) px is (30, 30) pt from the top-left corner, outside the square, so the down is
        // not taken and `clicked` keeps its one entry.
        assertFalse(tap(page, 60f, 60f))
        assertEquals(1, clicked.size)
    }

    @Test
    fun licenceRefusesSelectingTheTappedAnnotation() {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 200f) to "text")
        // The fragment is built directly, with an empty document listener and the default activity
        // configuration.
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        // The square is added after loading, to page 0, at the same spot as in the previous test.
        fragment.document.annotationProvider.addAnnotationToPage(SquareAnnotation(0, RectF(100f, 100f, 180f, 20f)))
        val page = fragment.documentView.getPageView(0)
        page.layout(0, 0, 400, 400)

        assertTrue(tap(page, 280f, 280f))
        // The tap is taken, yet no selection view is made for the square.
        assertNull(page.selectionView)
    }

    @Test
    fun linkWrittenInTheFileTakesTheViewerToItsPage() {
        val file = folder.newFile("linked.pdf")
        // PDFBox builds a two-page file whose first page carries a link that goes to the second
        // page.
        PDDocument().use { document ->
            val first = PDPage(PDRectangle(200f, 200f)).also { document.addPage(it) }
            val second = PDPage(PDRectangle(200f, 200f)).also { document.addPage(it) }
            first.annotations.add(PDAnnotationLink().apply {
                // PDFBox's PDRectangle takes x, y, width and height. This one spans x 120..180 and
                // y 40..80 pt, the same box as the first test's link.
                rectangle = PDRectangle(120f, 40f, 60f, 40f)
                action = PDActionGoTo().apply { destination = PDPageFitDestination().apply { page = second } }
            })
            document.save(file)
        }
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        val page = fragment.documentView.getPageView(0)
        page.layout(0, 0, 400, 400)
        // Drains the main looper so that the page and its annotations are ready before the tap.
        shadowOf(Looper.getMainLooper()).idle()

        // (300, 280) px falls inside the link's 240..360 by 240..320 px box.
        assertTrue(tap(page, 300f, 280f))
        // Page indices start at 0, so 1 is the link's target page.
        assertEquals(1, fragment.documentView.currentPage)
    }
}
