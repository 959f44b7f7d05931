/*
 * Checks that a sound annotation selected in a PdfFragment plays through the editing controller's
 * audio playback mode, using Robolectric's ShadowMediaPlayer in place of real playback. fragment()
 * registers an audio mode listener that appends to heard, and installs player hooks that collect
 * every MediaPlayer created into players. selected() loads a one-page PDF, adds the annotation and
 * selects it, then returns the editing controller captured on entry to editing mode. Arguments are
 * evaluated first, so fragment() installs its hooks before selected() loads anything.
 */
package com.pspdfkit.ui

import android.graphics.RectF
import android.media.MediaPlayer
import android.net.Uri
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.audio.AudioModeListeners.AudioPlaybackModeChangeListener
import com.pspdfkit.ui.audio.AudioPlaybackController
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoundAnnotationPlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Records the audio mode callbacks in the order they arrive, as "entered", "changed" and
     * "exited".
     */
    private val heard = mutableListOf<String>()
    private val players = mutableListOf<MediaPlayer>()

    /** The editing controller of a fragment showing a page with the sound annotation selected. */
    private fun selected(sound: SoundAnnotation, fragment: PdfFragment): AnnotationEditingController {
        // The listener is registered before the selection, so the controller is captured when
        // editing mode is entered. The !! below fails if selecting never entered it.
        var editing: AnnotationEditingController? = null
        fragment.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(controller: AnnotationEditingController) { editing = controller }
            override fun onChangeAnnotationEditingMode(controller: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(controller: AnnotationEditingController) {}
        })
        fragment.load(Uri.fromFile(writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")))
        fragment.addAnnotationToPage(sound, false)
        // Selection is past the licence gate.
        fragment.showSelection(listOf(sound))
        ShadowLooper.idleMainLooper()
        return editing!!
    }

    private fun fragment(): PdfFragment {
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.audioModeManager.addAudioPlaybackModeChangeListener(object : AudioPlaybackModeChangeListener {
            override fun onEnterAudioPlaybackMode(controller: AudioPlaybackController) { heard += "entered" }
            override fun onChangeAudioPlaybackMode(controller: AudioPlaybackController) { heard += "changed" }
            override fun onExitAudioPlaybackMode(controller: AudioPlaybackController) { heard += "exited" }
        })
        // Every data source reports a 1000 ms duration with no preparation delay. Without media
        // info, the shadow player rejects a data source it does not know, such as the generated
        // WAV.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        return fragment
    }

    @Test
    fun aRecordedSoundPlaysAsAWavFileAndItsListenersHearIt() {
        // The samples are 200 distinct bytes, 0 through 199, so any reordering or alteration shows
        // in the comparison below.
        val samples = ByteArray(200) { it.toByte() }
        // The box spans x 10 to 40 and y 260 to 290, a 30x30 area.
        val sound = SoundAnnotation(0, RectF(10f, 290f, 40f, 260f)).apply { setAudioSamples(samples, 8000, 16, 1) }
        val controller = selected(sound, fragment())
        assertTrue(controller.shouldDisplayPlayAudioButton())

        controller.enterAudioPlaybackMode()
        ShadowLooper.idleMainLooper()

        val player = shadowOf(players.single())
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // Exactly one WAV file must exist in the cache directory; single() fails if there are none
        // or several.
        val file = context.cacheDir.listFiles { f -> f.name.endsWith(".wav") }!!.single()
        assertEquals(DataSource.toDataSource(file.path), player.dataSource)
        val wav = file.readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        // A canonical WAV header is 44 bytes long, so everything after it must be the samples
        // unchanged.
        assertArrayEquals(samples, wav.copyOfRange(44, wav.size))
        assertEquals(listOf("entered"), heard)

        // Finishing playback leaves the mode and releases the player; END is the state a
        // MediaPlayer reaches after release().
        player.invokeCompletionListener()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("entered", "exited"), heard)
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun aSoundWithoutRecordingOffersNoPlayback() {
        val controller = selected(SoundAnnotation(0, RectF(10f, 290f, 40f, 260f)), fragment())
        assertFalse(controller.shouldDisplayPlayAudioButton())

        // Entering playback anyway must do nothing: no player is created and no listener hears
        // anything.
        controller.enterAudioPlaybackMode()
        ShadowLooper.idleMainLooper()

        assertTrue(players.isEmpty())
        assertTrue(heard.isEmpty())
    }
}
