// Stand-in for the SDK's audio mode manager: whether a sound annotation can be played or recorded, and entering its
// playback or recording; the listeners hear each mode entered, changed and exited.
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioModeManager extends AudioModeListeners {
    boolean canPlay(SoundAnnotation annotation);

    boolean canRecord(SoundAnnotation annotation);

    void enterAudioPlaybackMode(SoundAnnotation annotation);

    void enterAudioRecordingMode(SoundAnnotation annotation);
}
