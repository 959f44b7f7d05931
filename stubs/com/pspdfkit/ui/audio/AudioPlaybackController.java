// Stand-in for the SDK's sound annotation playback controller: the annotation played, pause, resume and leaving playback.
package com.pspdfkit.ui.audio;

import com.pspdfkit.annotations.SoundAnnotation;

public interface AudioPlaybackController {
    SoundAnnotation getSoundAnnotation();

    /** True while playing, false while paused. */
    boolean isResumed();

    void pause();

    void resume();

    void exitAudioPlaybackMode();
}
