// Stand-in for the SDK's sound annotation recording controller: the annotation recorded into, pause, resume and leaving
// recording (which keeps what was recorded in the annotation).
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioRecordingController {
    SoundAnnotation getSoundAnnotation();

    /** True while recording, false while paused. */
    boolean isResumed();

    void pause();

    void resume();

    void exitAudioRecordingMode();
}
