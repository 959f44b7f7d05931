// Stand-in for the SDK's audio mode manager: sound annotations are neither recorded nor played here.
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioModeManager {
    default boolean canPlay(SoundAnnotation annotation) { return false; }

    default boolean canRecord(SoundAnnotation annotation) { return false; }

    default void enterAudioPlaybackMode(SoundAnnotation annotation) {}

    default void enterAudioRecordingMode(SoundAnnotation annotation) {}
}
