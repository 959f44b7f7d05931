// Stand-in for the SDK's sound annotation playback controller: leaving playback.
package com.pspdfkit.ui.audio;

public interface AudioPlaybackController {
    void exitAudioPlaybackMode();
}
