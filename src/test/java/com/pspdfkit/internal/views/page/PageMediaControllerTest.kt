/*
 * Robolectric tests of media playback over a PDF page. Each view test builds a one-page PDF
 * holding screen or rich-media annotations and lays a DocumentView out at 400x400 px in a
 * FrameLayout host. It then drives the view with rendition or rich-media execute actions, drains
 * the main looper, and inspects the DownloadItem views found anywhere under the host. `open` must
 * run first, since `documentView` and `host` are lateinit. The last test calls
 * MediaInstanceManager directly, with no view at all.
 */
package com.pspdfkit.internal.views.page

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.RichMediaAnnotation
import com.pspdfkit.annotations.ScreenAnnotation
import com.pspdfkit.annotations.actions.RenditionAction
import com.pspdfkit.annotations.actions.RenditionAction.RenditionActionType
import com.pspdfkit.annotations.actions.RichMediaExecuteAction
import com.pspdfkit.annotations.actions.RichMediaExecuteAction.RichMediaExecuteActionType
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.media.MediaInstance
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.ConfigurationUtils
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.views.document.media.MediaInstanceManager
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Robolectric runs with the plain Application class and in native graphics mode rather than its
 * legacy graphics shadows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PageMediaControllerTest {
    /**
     * JUnit gives each test a fresh temporary folder for the written PDF and deletes it
     * afterwards.
     */
    @get:Rule val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by `open`; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var documentView: DocumentView
    private lateinit var host: FrameLayout

    /** A one-page document with the annotations, in a document view laid out at 400x400 px in its host. */
    private fun open(vararg annotations: Annotation) {
        ConfigurationUtils.initialize(context)
        // The page is 200x200 pt.
        val document = InternalDocument(NativeDocument.open(writePdf(folder.newFile(), PDRectangle(200f, 200f) to "page"), null))
        // The annotations go in before the view is built; the rich-media test relies on its
        // autostarting media already playing once `open` returns.
        annotations.forEach { document.annotationProvider.addAnnotationToPage(it) }
        // The trailing lambda answers false for every call.
        documentView = DocumentView(context, document, PdfConfiguration.Builder().build(), 0, null) { _, _, _, _, _ -> false }
        host = FrameLayout(context).apply { addView(documentView, FrameLayout.LayoutParams(400, 400)) }
        // The host is measured at exactly 400x400 and laid out without a window. Across the 200 pt
        // page that gives the 2 px per point the position checks assume.
        host.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, 400, 400)
        // Runs anything that layout posted to the main looper.
        idle()
    }

    /**
     * Runs every task queued on Robolectric's main looper, so posted work has happened before the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun run(action: RenditionAction) {
        // The action must be reported as handled.
        assertTrue(documentView.executeAction(action, null))
        idle()
    }

    /** The media views laid over the pages, by their media's URI. */
    private fun mediaViews(group: ViewGroup = host): Map<String, DownloadItem> = buildMap {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is DownloadItem -> put(child.contentDescription.toString(), child)
                is ViewGroup -> putAll(mediaViews(child))
            }
        }
    }

    @Test
    fun renditionActionPlaysAScreensMediaOverThePageAndStopsIt() {
        // The box is left 20, top 180, right 120, bottom 100 in page points, with y counted up
        // from the page bottom. On screen the top becomes (200 − 180) × 2 = 40 px and the bottom
        // (200 − 100) × 2 = 200 px, while x maps to 40 and 240 px.
        val screen = ScreenAnnotation(0, RectF(20f, 180f, 120f, 100f), Uri.parse("file:///media/intro.mp4"))
        open(screen)
        assertTrue(mediaViews().isEmpty())

        // The same PLAY_STOP action runs twice: the first run starts the media and the second
        // stops it and removes its view.
        val toggle = RenditionAction(RenditionActionType.PLAY_STOP, screen.objectNumber)
        run(toggle)
        val player = mediaViews().getValue("file:///media/intro.mp4")
        assertTrue(player.isPlaying)
        // The player's first child is a VideoView whose shadow records the URI it was given.
        assertEquals("file:///media/intro.mp4", shadowOf(player.getChildAt(0) as android.widget.VideoView).videoURIString)
        // Over the screen's box: x 20..120 pt, y 180..100 pt at 2 px a point.
        assertEquals(listOf(40, 40, 240, 200), listOf(player.left, player.top, player.right, player.bottom))

        run(toggle)
        // The player reference was taken before the stop and can still be read after its view is
        // removed.
        assertFalse(player.isPlaying)
        assertTrue(mediaViews().isEmpty())
    }

    @Test
    fun richMediaStartsWithItsPageAndOnlyOneMediaPlaysAtATime() {
        // With the trailing true, the media is playing as soon as `open` returns; the next test
        // passes false and gets a stopped player.
        val richMedia = RichMediaAnnotation(0, RectF(0f, 200f, 100f, 150f), Uri.parse("file:///media/tour.mp4"), true)
        val screen = ScreenAnnotation(0, RectF(0f, 100f, 100f, 0f), Uri.parse("file:///media/intro.mp4"))
        open(richMedia, screen)
        val tour = mediaViews().getValue("file:///media/tour.mp4")
        assertTrue(tour.isPlaying)

        // Playing the screen's media stops the rich media, yet both views stay keyed under the
        // host.
        run(RenditionAction(RenditionActionType.PLAY, screen.objectNumber))
        assertTrue(mediaViews().getValue("file:///media/intro.mp4").isPlaying)
        // The rich media player stays on the page, stopped.
        assertFalse(tour.isPlaying)
        assertEquals(setOf("file:///media/tour.mp4", "file:///media/intro.mp4"), mediaViews().keys)
    }

    @Test
    fun richMediaPlayCommandStartsItsMedia() {
        val richMedia = RichMediaAnnotation(0, RectF(0f, 200f, 100f, 150f), Uri.parse("file:///media/tour.mp4"), false)
        open(richMedia)
        assertFalse(mediaViews().getValue("file:///media/tour.mp4").isPlaying)

        // The execute action's PLAY starts media that did not start with its page.
        assertTrue(documentView.executeAction(RichMediaExecuteAction(RichMediaExecuteActionType.PLAY, richMedia.objectNumber), null))
        idle()

        assertTrue(mediaViews().getValue("file:///media/tour.mp4").isPlaying)
    }

    @Test
    fun aMediaStartedWhileAnotherPlaysIsMarkedPlaying() {
        // The manager is built without a document view, and both media are requested to play on
        // page 0.
        val manager = MediaInstanceManager(context, PdfConfiguration.Builder().build())
        val tour = MediaInstance.fromAnnotation(ScreenAnnotation(0, RectF(0f, 200f, 100f, 150f), Uri.parse("file:///media/tour.mp4")))
        val intro = MediaInstance.fromAnnotation(ScreenAnnotation(0, RectF(0f, 100f, 100f, 0f), Uri.parse("file:///media/intro.mp4")))
        manager.onMediaPlayRequested(tour, 0)
        manager.onMediaPlayRequested(intro, 0)
        // Only the second media's state is checked.
        assertTrue(intro.isPlaying)
    }
}
