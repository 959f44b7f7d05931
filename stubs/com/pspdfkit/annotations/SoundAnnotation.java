// Stand-in for the SDK's sound annotation: its recording, when it has one, as PCM samples (signed, little-endian when 16
// bits) with their rate, size and channels.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class SoundAnnotation extends Annotation {
    private byte[] audioSamples;
    private int sampleRate;
    private int sampleSize;
    private int channels;

    public SoundAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    public SoundAnnotation(int pageIndex, RectF rect, byte[] audioSamples, int sampleRate, int sampleSize, int channels) {
        this(pageIndex, rect);
        setAudioSamples(audioSamples, sampleRate, sampleSize, channels);
    }

    @Override
    public AnnotationType getType() { return AnnotationType.SOUND; }

    /** The recording's samples; null when nothing is recorded. */
    public byte[] getAudioSamples() { return audioSamples; }

    public int getSampleRate() { return sampleRate; }

    /** Bits a sample. */
    public int getSampleSize() { return sampleSize; }

    public int getChannels() { return channels; }

    public void setAudioSamples(byte[] audioSamples, int sampleRate, int sampleSize, int channels) {
        this.audioSamples = audioSamples;
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
        this.channels = channels;
    }
}
