/*
 * Tests hit testing of annotations on one page. `square()` builds each annotation and registers it
 * in `store`. `tester()` then opens a freshly written one-page 200x200 pt PDF, builds the hit
 * tester over it and passes it `store`'s page-0 annotations, so a test must make its squares
 * before calling `tester()`. Tests send single ACTION_DOWN events, either through a page-to-view
 * matrix or with none, and check which annotations come back and in what order. The last test puts
 * the same tester behind `AnnotationHitFilter` to show that a hit and a pick for editing can
 * differ.
 */
package com.pspdfkit.internal.views.page.helpers

import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.annotations.AnnotationHelper
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationHitTesterTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Shared by `square()` and `tester()`; JUnit makes a new instance for each test method, so
     * every test starts with an empty store.
     */
    private val store = AnnotationHelper()
    /**
     * The RectF is given top above bottom, as y grows upward on the page: `square(10f, 100f, 100f,
     * 10f)` spans x 10..100 and y 10..100 pt, on page 0.
     */
    private fun square(left: Float, top: Float, right: Float, bottom: Float): Annotation =
        SquareAnnotation(0, RectF(left, top, right, bottom)).also { store.addAnnotationToPage(it) }

    /**
     * The `excluded` set goes straight to the hit tester's constructor; every test except one
     * leaves it at the default null.
     */
    private fun tester(excluded: EnumSet<AnnotationType>? = null): AnnotationHitTester {
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        return AnnotationHitTester(RuntimeEnvironment.getApplication(), document, excluded).apply {
            setAnnotations(store.getAnnotations(0))
        }
    }

    /**
     * Only a down event, with down time 0 and no meta state; the hit tester is asked directly, so
     * no up follows.
     */
    private fun tap(x: Float, y: Float) =
        MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)

    @Test
    fun tapFindsTheTopmostAnnotationUnderIt() {
        // Spans: `below` 10..100, `above` 50..150 (so the two overlap on 50..100), and `far`
        // 160..190 on both axes; `above` is added after `below`.
        val below = square(10f, 100f, 100f, 10f)
        val above = square(50f, 150f, 150f, 50f)
        val far = square(160f, 190f, 190f, 160f)
        val hitTester = tester()
        // The view shows the page at twice its size.
        val pageToView = Matrix().apply { setScale(2f, 2f) }

        // The tap at (150, 150) px, scaled down by 2, is at (75, 75) pt, inside both overlapping
        // squares; the one added later is expected.
        assertSame(above, hitTester.getAnnotationAt(tap(150f, 150f), pageToView))
        // Every hit comes back, with the topmost first.
        assertEquals(listOf(above, below), hitTester.getAnnotationsAt(tap(150f, 150f), pageToView))
        // (40, 40) px is (20, 20) pt, which lies inside `below` only.
        assertEquals(listOf(below), hitTester.getAnnotationsAt(tap(40f, 40f), pageToView))
        // This query takes a page rectangle and no matrix. Only `far` is expected, although the
        // corner of `above` meets the rectangle at (150, 150) pt.
        assertEquals(listOf(far), hitTester.getAnnotationsIn(RectF(150f, 200f, 200f, 150f)))
    }

    @Test
    fun excludedTypesAndUnattachedAnnotationsAreNotHit() {
        // The tap at (50, 50) lies within this square's 10..100 span on both axes, so only the
        // excluded type can leave it unhit.
        square(10f, 100f, 100f, 10f)
        assertNull(tester(EnumSet.of(AnnotationType.SQUARE)).getAnnotationAt(tap(50f, 50f), null))
        val hitTester = tester()
        // This square covers the whole page but is never passed to `addAnnotationToPage`; it
        // replaces the tester's list.
        hitTester.setAnnotations(listOf(SquareAnnotation(0, RectF(0f, 200f, 200f, 0f))))
        assertTrue(hitTester.getAnnotationsIn(RectF(0f, 200f, 200f, 0f)).isEmpty())
    }

    @Test
    fun filterKeepsSquaresNonInteractiveBehindTheLicence() {
        val annotation = square(10f, 100f, 100f, 10f)
        // The filter is built around a tester that already holds the square.
        val filter = AnnotationHitFilter(tester())
        // The licence refuses annotation editing, so a square can be hit but not picked for editing.
        assertNull(filter.getFirstHit(tap(50f, 50f), null, false))
        // The same tap, with the last argument true, returns the square.
        assertSame(annotation, filter.getFirstHit(tap(50f, 50f), null, true))
    }
}
