/*
 * Checks that the audio listener collection drops removed listeners and delivers recording-mode
 * events later, on the main looper, rather than during the notify call. Each test listener writes
 * its name and the event into a shared list, so the list shows which listeners heard what and
 * when.
 */
package com.pspdfkit.internal.audio.manager

import com.pspdfkit.ui.audio.AudioModeListeners.AudioRecordingModeChangeListener
import com.pspdfkit.ui.audio.AudioRecordingController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioListenersCollectionTest {
    /**
     * Each callback appends "name event" to the shared list.
     */
    private class Listener(val name: String, val seen: MutableList<String>) : AudioRecordingModeChangeListener {
        override fun onEnterAudioRecordingMode(controller: AudioRecordingController) { seen += "$name entered" }
        override fun onExitAudioRecordingMode(controller: AudioRecordingController) { seen += "$name exited" }
        override fun onChangeAudioRecordingMode(controller: AudioRecordingController) { seen += "$name changed" }
    }

    @Test
    fun recordingListenersHearOnTheMainThreadAfterTheCall() {
        val seen = mutableListOf<String>()
        val listeners = AudioListenersCollection()
        val removed = Listener("b", seen)
        listeners.addAudioRecordingModeChangeListener(Listener("a", seen))
        listeners.addAudioRecordingModeChangeListener(removed)
        // Listener b is removed before the notify call, so it must never appear in the list.
        listeners.removeAudioRecordingModeChangeListener(removed)

        listeners.notifyAudioRecordingModeEntered(object : AudioRecordingController {
            override fun exitAudioRecordingMode() {}
        })
        // The snapshot is taken before the looper runs, to prove that nothing was delivered
        // synchronously.
        val beforeIdle = seen.toList()
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<String>(), beforeIdle)
        // After idling, only listener a has heard the enter event.
        assertEquals(listOf("a entered"), seen)
    }
}
