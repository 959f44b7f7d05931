/*
 * Tests that ink and stamp annotations appear in a page view's bitmap, at their place and nowhere
 * else. Each test writes a 200x200 pt page, adds one annotation through the document's annotation
 * provider, and lays the page out at 400x400 px, so one point is 2 px. Pixels inside and outside
 * the annotation are then compared with white.
 */
package com.pspdfkit.internal.views.page

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.StampType
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class PageAnnotationShapesTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun inkAnnotationIsDrawnOnThePage() {
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        // A horizontal blue stroke 10 pt wide at y = 150 pt (50 pt from the top), from x = 20 to 180 pt.
        document.annotationProvider.addAnnotationToPage(InkAnnotation(0).apply {
            // Three points on one straight line at y = 150 pt give a single horizontal stroke.
            lines = listOf(listOf(PointF(20f, 150f), PointF(100f, 150f), PointF(180f, 150f)))
            color = Color.BLUE
            lineWidth = 10f
        })
        val page = PageView(RuntimeEnvironment.getApplication(), document, 0)
        page.layout(0, 0, 400, 400)
        // The shapes are rendered on the cache's thread, then drawn over the page on the main thread.
        val deadline = System.currentTimeMillis() + 5000
        // Stops waiting once the pixel is no longer white or 5 s have passed.
        while (page.pageBitmap.getPixel(200, 100) == Color.WHITE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // 2 px a point: the stroke runs along y = 100 px.
        assertEquals(Color.BLUE, page.pageBitmap.getPixel(200, 100))
        // (200, 300) px is 150 pt down, at y = 50 pt, far below the stroke, so it stays white.
        assertEquals(Color.WHITE, page.pageBitmap.getPixel(200, 300))
    }

    @Test
    fun stampAnnotationIsDrawnInItsBox() {
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        // An "Approved" stamp in the top-left quarter of the page (x 10..90 pt, y 110..190 pt).
        document.annotationProvider.addAnnotationToPage(StampAnnotation(0, RectF(10f, 190f, 90f, 110f), StampType.fromName("Approved")))
        val page = PageView(RuntimeEnvironment.getApplication(), document, 0)
        page.layout(0, 0, 400, 400)

        // The stamp's lightened green fills its box (20..180 px); the rest of the page stays white.
        val inside = page.pageBitmap.getPixel(100, 30)
        assertNotEquals(Color.WHITE, inside)
        // Checks only that the pixel leans green, since the exact shade is not fixed.
        assertTrue(Color.green(inside) > Color.red(inside))
        // (300, 300) px is (150, 50) pt, outside the box on both axes.
        assertEquals(Color.WHITE, page.pageBitmap.getPixel(300, 300))
    }
}
