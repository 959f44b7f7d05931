// Stand-in for the SDK's audio mode listener registry: told when playback or recording starts, ends or changes.
package com.pspdfkit.ui.audio;

public interface AudioModeListeners {
    interface AudioPlaybackModeChangeListener {
        void onEnterAudioPlaybackMode(AudioPlaybackController controller);

        void onExitAudioPlaybackMode(AudioPlaybackController controller);

        void onChangeAudioPlaybackMode(AudioPlaybackController controller);
    }

    interface AudioRecordingModeChangeListener {
        void onEnterAudioRecordingMode(AudioRecordingController controller);

        void onExitAudioRecordingMode(AudioRecordingController controller);

        void onChangeAudioRecordingMode(AudioRecordingController controller);
    }

    void addAudioPlaybackModeChangeListener(AudioPlaybackModeChangeListener listener);

    void removeAudioPlaybackModeChangeListener(AudioPlaybackModeChangeListener listener);

    void addAudioRecordingModeChangeListener(AudioRecordingModeChangeListener listener);

    void removeAudioRecordingModeChangeListener(AudioRecordingModeChangeListener listener);
}
