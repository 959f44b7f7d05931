/*
 * Checks that annotation listeners added to a PdfFragment before any document is loaded are passed
 * on to the document view's events once loading creates that view. It also checks that a listener
 * removed after loading is dropped there too. Two recording listeners and an editing-mode listener
 * are registered, and the document is loaded and laid out. One listener is then removed, and a
 * square is added and selected.
 */
package com.pspdfkit.ui

import android.graphics.RectF
import android.net.Uri
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The fragment's listener calls go to the document view's events through the merged callbacks, once the view exists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentListenerCallbacksTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records creations only; the other callbacks do nothing, so only onAnnotationCreated can show
     * up in the assertions.
     */
    private class Created : AnnotationProvider.OnAnnotationUpdatedListener {
        val created = mutableListOf<Annotation>()
        override fun onAnnotationCreated(annotation: Annotation) { created += annotation }
        override fun onAnnotationUpdated(annotation: Annotation) {}
        override fun onAnnotationRemoved(annotation: Annotation) {}
        override fun onAnnotationZOrderChanged(pageIndex: Int, oldOrder: List<Annotation>, newOrder: List<Annotation>) {}
    }

    @Test
    fun listenersGivenBeforeTheDocumentLoadsHearItsEventsAndRemovedOnesDoNot() {
        // No document is loaded yet, so the listeners below are registered before the fragment has
        // a document view.
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        val kept = Created()
        val removed = Created()
        val editing = mutableListOf<List<Annotation>>()
        fragment.addOnAnnotationUpdatedListener(kept)
        fragment.addOnAnnotationUpdatedListener(removed)
        fragment.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(controller: AnnotationEditingController) { editing += controller.currentlySelectedAnnotations.toList() }
            override fun onChangeAnnotationEditingMode(controller: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(controller: AnnotationEditingController) {}
        })
        fragment.load(Uri.fromFile(writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")))
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        // The removal comes after loading, so it has to reach the listener already handed to the
        // document view's events.
        fragment.removeOnAnnotationUpdatedListener(removed)

        // RectF is left, top, right, bottom in PDF space with y up, so top 290 lies above bottom
        // 240: a 50x50 pt square near the top left.
        val square = SquareAnnotation(0, RectF(10f, 290f, 60f, 240f))
        fragment.addAnnotationToPage(square, false)
        fragment.showSelection(listOf(square))
        // Idling runs posted callbacks before the recorded lists are read.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Annotation>(square), kept.created)
        assertEquals(emptyList<Annotation>(), removed.created)
        // Entering editing mode gives the controller the selection, so the listener copies exactly
        // the square, once.
        assertEquals(listOf(listOf<Annotation>(square)), editing)
    }
}
