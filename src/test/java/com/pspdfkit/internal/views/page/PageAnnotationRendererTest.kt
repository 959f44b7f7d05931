/*
 * Tests that a page's bitmap drops annotations the renderer has taken over and shows them again
 * once the renderer releases them. It also checks that the bitmap is redrawn when an annotation is
 * removed from the document. Rendering ends on the main looper, so every check polls one pixel on
 * the ink stroke until it turns the expected colour.
 */
package com.pspdfkit.internal.views.page

import android.graphics.Color
import android.graphics.PointF
import android.os.Looper
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.model.InternalDocument
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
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
class PageAnnotationRendererTest {
    @get:Rule val folder = TemporaryFolder()

    /** Idles the main looper until the pixel at the stroke (200, 100) has the colour, or 5 s pass. */
    private fun PageView.strokePixelBecomes(color: Int): Int {
        val deadline = System.currentTimeMillis() + 5000
        while (pageBitmap.getPixel(200, 100) != color && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return pageBitmap.getPixel(200, 100)
    }

    @Test
    fun pageIsRenderedAgainWithoutTheAnnotationsTheRendererTakesOutOfTheBitmap() {
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        val document = InternalDocument(NativeDocument.open(file, null))
        // A blue stroke 10 pt wide at y = 150 pt, 2 px a point: along y = 100 px in a 400 px view.
        val ink = InkAnnotation(0).apply {
            lines = listOf(listOf(PointF(20f, 150f), PointF(180f, 150f)))
            color = Color.BLUE
            lineWidth = 10f
        }
        document.annotationProvider.addAnnotationToPage(ink)
        val page = PageView(RuntimeEnvironment.getApplication(), document, 0)
        // A 400 px view over a 200 pt page gives 2 px a point, which puts the stroke at (200, 100)
        // px.
        page.layout(0, 0, 400, 400)
        // Once it is drawn, the stroke colours the pixel blue.
        assertEquals(Color.BLUE, page.strokePixelBecomes(Color.BLUE))

        // An annotation attached to the renderer (as while it is edited) is left out of the page bitmap.
        page.annotationRenderer.addAnnotations(listOf(ink), null)
        assertEquals(Color.WHITE, page.strokePixelBecomes(Color.WHITE))
        // Removing the ink from the renderer hands it back to the page bitmap, which draws it blue
        // again.
        page.annotationRenderer.removeAnnotations(listOf(ink), null)
        assertEquals(Color.BLUE, page.strokePixelBecomes(Color.BLUE))

        // Removing it from the document renders the page again without it.
        document.annotationProvider.removeAnnotationFromPage(ink)
        assertEquals(Color.WHITE, page.strokePixelBecomes(Color.WHITE))
    }
}
