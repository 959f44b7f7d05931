/*
 * Tests that reordering rows in the annotation list moves the annotations' z-order on the page.
 * Three notes are added to a loaded document, and an `AnnotationListProvider` loads them. The
 * provider reports its rows and a loading flag through the callback, which the test copies into
 * `listed` and `loading`. Loading completes off the main thread, so the test polls the main looper
 * until the flag clears. It then swaps rows and compares both the page's annotation order and the
 * rows the provider reported back.
 */
package com.pspdfkit.internal.views.outline.annotations

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import java.util.EnumSet
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationListProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()

    @Test
    fun movedItemTakesTheZIndexOfItsDestination() {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(400f, 600f) to "text")
        val fragment = PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        // Added in order a, b, c, so `a` is lowest in z-order and `c` is on top.
        val notes = listOf("a", "b", "c").map { NoteAnnotation(0, RectF(10f, 40f, 40f, 10f), it, "Comment") }
        notes.forEach { fragment.document.annotationProvider.addAnnotationToPage(it) }
        var listed: List<OutlineAnnotationItem> = emptyList()
        var loading = true
        // Every annotation type is listed. The rows are copied because the provider may keep
        // changing the list it passes in.
        val provider = AnnotationListProvider(EnumSet.allOf(AnnotationType::class.java), { items, isLoading ->
            listed = items.toList()
            loading = isLoading
        }, null)
        provider.documentModel = fragment.document as InternalDocument
        provider.configuration = fragment.configuration
        provider.loadAnnotations()
        // Polls at most 100 times with 20 ms sleeps, about 2 s, running main-looper tasks each
        // time until loading is reported finished.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!loading) break
            Thread.sleep(20)
        }
        // Each page is listed in the reverse of its z-order.
        assertEquals(listOf("c", "b", "a"), listed.map { it.annotation!!.contents })

        // "a" put in place of "c" (no step past it) takes the top z-index; the rows between move down by one.
        provider.swapItems(listed[2], listed[0], 0)
        assertEquals(listOf("b", "c", "a"), fragment.document.annotationProvider.getAnnotations(0).map { it.contents })
        // The new z-order b, c, a read in reverse gives the rows a, c, b. The provider reports the
        // moved rows through the same callback.
        assertEquals(listOf("a", "c", "b"), listed.map { it.annotation!!.contents })

        // Dropped on the last row going down (no row past it), "a" takes that row's z-index.
        provider.swapItems(listed[0], listed[2], 1)
        // `a` drops from the top back to the bottom of the z-order, and b and c each move up one.
        assertEquals(listOf("a", "b", "c"), fragment.document.annotationProvider.getAnnotations(0).map { it.contents })
        // Rows are again the reverse of the z-order a, b, c.
        assertEquals(listOf("c", "b", "a"), listed.map { it.annotation!!.contents })
    }
}
