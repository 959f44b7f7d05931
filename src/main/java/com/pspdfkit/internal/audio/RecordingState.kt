/*
 * Recording and playback states, each running or paused, plus stopped.
 */
package com.pspdfkit.internal.audio

internal enum class RecordingState {
    STOPPED,
    RECORDING,
    RECORDING_PAUSED,
    PLAYING,
    PLAYING_PAUSED,
}
