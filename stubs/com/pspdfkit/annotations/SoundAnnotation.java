// Stand-in for the SDK's sound annotation: its recording, when it has one, as PCM samples as WAV holds them (unsigned at 8
// bits, signed little-endian at 16) with their rate, size and channels, kept as properties so a new recording is saved.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class SoundAnnotation extends Annotation {
    private static final int AUDIO_SAMPLES = 70;
    private static final int SAMPLE_RATE = 71;
    private static final int SAMPLE_SIZE = 72;
    private static final int CHANNELS = 73;

    public SoundAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.SOUND; }

    /** The recording's samples; null when nothing is recorded. */
    public byte[] getAudioSamples() { return get(AUDIO_SAMPLES, null); }

    public int getSampleRate() { return get(SAMPLE_RATE, 0); }

    /** Bits a sample. */
    public int getSampleSize() { return get(SAMPLE_SIZE, 0); }

    public int getChannels() { return get(CHANNELS, 0); }

    public void setAudioSamples(byte[] audioSamples, int sampleRate, int sampleSize, int channels) {
        getInternal().getProperties().setProperty(SAMPLE_RATE, sampleRate);
        getInternal().getProperties().setProperty(SAMPLE_SIZE, sampleSize);
        getInternal().getProperties().setProperty(CHANNELS, channels);
        getInternal().getProperties().setProperty(AUDIO_SAMPLES, audioSamples);
    }
}
