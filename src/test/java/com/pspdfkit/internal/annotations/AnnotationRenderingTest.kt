/*
 * Renders one page of a real PDF with annotations added through an AnnotationHelper bound to the
 * page's NativeDocument. It checks that annotations added later are drawn over earlier ones, that
 * moving an annotation changes which one is on top, and that changing colour after the move shows
 * up in the next render. Every pixel read renders the page again, so each assertion sees the
 * current annotations.
 */
package com.pspdfkit.internal.annotations

import android.graphics.Color
import android.graphics.RectF
import com.pspdfkit.annotations.SquareAnnotation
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationRenderingTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun pageIsRenderedWithItsAnnotationsInDrawingOrder() {
        val file = writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page")
        // The page is 200 x 200 pt and is rendered at 200 x 200 px, so one point maps to one
        // pixel.
        val nativeDocument = NativeDocument.open(file, null)
        val document = InternalDocument(nativeDocument)
        // The helper is bound to this native document, so the annotations it adds appear in
        // renders of the InternalDocument over the same document.
        val store = AnnotationHelper(nativeDocument)
        // Each square spans x left..left+50 and y 20..80 in page coordinates. In the bitmap, whose
        // rows start at the top, that is rows 120..180, so row 150 crosses every square.
        fun filledSquare(left: Float, color: Int) = SquareAnnotation(0, RectF(left, 80f, left + 50f, 20f)).apply {
            this.color = color
            fillColor = color
            store.addAnnotationToPage(this)
        }
        // Red covers x 110..160 and blue 140..190, so the two overlap on 140..160.
        filledSquare(110f, Color.RED)
        val blue = filledSquare(140f, Color.BLUE)
        fun pixel(x: Int) = document.renderPageToBitmap(RuntimeEnvironment.getApplication(), 0, 200, 200).getPixel(x, 150)

        assertEquals(Color.RED, pixel(120))
        // At x 150 both squares overlap and blue, added last, is on top; x 195 is past both.
        assertEquals(Color.BLUE, pixel(150))
        assertEquals(Color.WHITE, pixel(195))

        // After this move red is drawn over blue in the overlap, as the check at 150 shows.
        store.moveAnnotation(0, 1, 0)
        blue.color = Color.GREEN
        blue.fillColor = Color.GREEN
        // The overlap is now red even though blue has been recoloured, so the colour change did
        // not undo the new order.
        assertEquals(Color.RED, pixel(150))
        // x 185 is covered only by the recoloured square, so the new colour shows there.
        assertEquals(Color.GREEN, pixel(185))
    }
}
