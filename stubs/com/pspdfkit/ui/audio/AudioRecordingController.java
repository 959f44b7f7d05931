// Stand-in for the SDK's sound annotation recording controller: leaving recording
// (which keeps what was recorded in the annotation).
package com.pspdfkit.ui.audio;

public interface AudioRecordingController {
    void exitAudioRecordingMode();
}
