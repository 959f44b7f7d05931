/*
 * Keeps separate listener sets for audio playback mode changes and recording mode changes, and
 * sends enter, exit and change events to them. Add and remove act on a set directly on the calling
 * thread. Each notify call instead launches a new coroutine on Dispatchers.Main, and that
 * coroutine walks the matching set. Because the launch is dispatched, no listener runs inside the
 * notify call itself; each listener is invoked later on the main thread.
 */
package com.pspdfkit.internal.audio.manager

import com.pspdfkit.internal.utilities.ObservableSource
import com.pspdfkit.ui.audio.AudioModeListeners
import com.pspdfkit.ui.audio.AudioModeListeners.AudioPlaybackModeChangeListener
import com.pspdfkit.ui.audio.AudioModeListeners.AudioRecordingModeChangeListener
import com.pspdfkit.ui.audio.AudioPlaybackController
import com.pspdfkit.ui.audio.AudioRecordingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Listeners are always notified on the main thread.
internal class AudioListenersCollection : AudioModeListeners {
    /**
     * The two kinds of listener are held apart so that each notify method reaches only its own
     * kind.
     */
    private val playbackListeners = ObservableSource<AudioPlaybackModeChangeListener>()
    private val recordingListeners = ObservableSource<AudioRecordingModeChangeListener>()

    override fun addAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener) {
        playbackListeners.add(listener)
    }

    override fun removeAudioPlaybackModeChangeListener(listener: AudioPlaybackModeChangeListener) {
        playbackListeners.remove(listener)
    }

    fun notifyAudioPlaybackModeEntered(controller: AudioPlaybackController) {
        // A fresh CoroutineScope is created for each event and is not kept, so this class has no
        // handle to cancel a launched notification.
        CoroutineScope(Dispatchers.Main).launch {
            playbackListeners.forEach { it.onEnterAudioPlaybackMode(controller) }
        }
    }

    fun notifyAudioPlaybackModeExited(controller: AudioPlaybackController) {
        CoroutineScope(Dispatchers.Main).launch {
            playbackListeners.forEach { it.onExitAudioPlaybackMode(controller) }
        }
    }

    fun notifyAudioPlaybackModeChanged(controller: AudioPlaybackController) {
        CoroutineScope(Dispatchers.Main).launch {
            playbackListeners.forEach { it.onChangeAudioPlaybackMode(controller) }
        }
    }

    override fun addAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener) {
        recordingListeners.add(listener)
    }

    override fun removeAudioRecordingModeChangeListener(listener: AudioRecordingModeChangeListener) {
        recordingListeners.remove(listener)
    }

    fun notifyAudioRecordingModeEntered(controller: AudioRecordingController) {
        // Recording notifications follow the same pattern as playback: each is dispatched to the
        // main thread and walks the recording set when the coroutine runs.
        CoroutineScope(Dispatchers.Main).launch {
            recordingListeners.forEach { it.onEnterAudioRecordingMode(controller) }
        }
    }

    fun notifyAudioRecordingModeExited(controller: AudioRecordingController) {
        CoroutineScope(Dispatchers.Main).launch {
            recordingListeners.forEach { it.onExitAudioRecordingMode(controller) }
        }
    }

    fun notifyAudioRecordingModeChanged(controller: AudioRecordingController) {
        CoroutineScope(Dispatchers.Main).launch {
            recordingListeners.forEach { it.onChangeAudioRecordingMode(controller) }
        }
    }
}
