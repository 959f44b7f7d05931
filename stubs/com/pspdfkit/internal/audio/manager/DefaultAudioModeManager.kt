// Stands in for the SDK's audio mode manager: a sound annotation's recording is played as a WAV file by Android's
// MediaPlayer; recording (after the microphone permission) takes 16-bit mono PCM from Android's AudioRecord, the form
// the annotation's sharing writes (.wav), which MediaRecorder cannot write. One mode at a time; the first commit's
// AudioListenersCollection tells the listeners each mode entered and exited.
package com.pspdfkit.internal.audio.manager

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.sound.AudioExtractor
import com.pspdfkit.internal.audio.recording.AudioRecordingUtils
import com.pspdfkit.internal.permission.PermissionProvider
import com.pspdfkit.internal.permission.PermissionRequest
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeListeners
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.audio.AudioPlaybackController
import com.pspdfkit.ui.audio.AudioRecordingController
import na.BookmarkCallback
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.concurrent.thread

internal class DefaultAudioModeManager @JvmOverloads constructor(
    private val fragment: PdfFragment,
    private val listeners: AudioListenersCollection = AudioListenersCollection(),
) : AudioModeManager, AudioModeListeners by listeners {
    private var playback: Playback? = null
    private var recording: Recording? = null

    override fun canPlay(annotation: SoundAnnotation): Boolean = annotation.audioSamples != null

    override fun canRecord(annotation: SoundAnnotation): Boolean = AudioRecordingUtils.canRecordAudio(fragment.requireContext())

    override fun enterAudioPlaybackMode(annotation: SoundAnnotation) {
        if (!canPlay(annotation)) return
        exitActiveMode()
        val file = File(fragment.requireContext().cacheDir, "sound-${annotation.objectNumber}.wav")
        file.writeBytes(AudioExtractor(annotation).extractAudioTrack())
        val player = MediaPlayer()
        player.setDataSource(file.path)
        val controller = Playback(player)
        player.setOnCompletionListener { controller.exitAudioPlaybackMode() }
        player.setOnPreparedListener {
            player.start()
            listeners.notifyAudioPlaybackModeEntered(controller)
        }
        playback = controller
        player.prepareAsync()
    }

    override fun enterAudioRecordingMode(annotation: SoundAnnotation) {
        if (!canRecord(annotation)) return
        val context = fragment.requireContext()
        PermissionRequest.audioPermissionRequest().request(context, fragment.parentFragmentManager, PermissionProvider.create(context),
            object : BookmarkCallback {
                override fun invoke(p1: Any?): Any? {
                    if (p1 == true) startRecording(annotation)
                    return null
                }
            })
    }

    @SuppressLint("MissingPermission")
    private fun startRecording(annotation: SoundAnnotation) {
        exitActiveMode()
        val bufferSize = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096)
        val controller = Recording(annotation,
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize))
        recording = controller
        controller.record()
        listeners.notifyAudioRecordingModeEntered(controller)
    }

    private fun exitActiveMode() {
        playback?.exitAudioPlaybackMode()
        recording?.exitAudioRecordingMode()
    }

    private inner class Playback(private val player: MediaPlayer) : AudioPlaybackController {
        override fun exitAudioPlaybackMode() {
            if (playback !== this) return
            player.release()
            playback = null
            listeners.notifyAudioPlaybackModeExited(this)
        }
    }

    private inner class Recording(private val annotation: SoundAnnotation, private val recorder: AudioRecord) : AudioRecordingController {
        private val samples = ByteArrayOutputStream()
        private var reader: Thread? = null

        @Volatile
        private var reading = false

        fun record() {
            recorder.startRecording()
            reading = true
            reader = thread(name = "SoundRecording") {
                val buffer = ByteArray(4096)
                while (reading) {
                    val read = recorder.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    synchronized(samples) { samples.write(buffer, 0, read) }
                }
            }
        }

        private fun halt() {
            reading = false
            recorder.stop()
            reader?.join()
        }

        /** Keeps what was recorded in the annotation. */
        override fun exitAudioRecordingMode() {
            if (recording !== this) return
            halt()
            recorder.release()
            annotation.setAudioSamples(synchronized(samples) { samples.toByteArray() }, SAMPLE_RATE, 16, 1)
            recording = null
            listeners.notifyAudioRecordingModeExited(this)
        }
    }

    private companion object {
        const val SAMPLE_RATE = 22050
    }
}
