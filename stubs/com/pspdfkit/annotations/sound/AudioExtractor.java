// Stands in for the SDK's audio extractor of sound annotations (com.pspdfkit.annotations.sound.AudioExtractor): the
// annotation's recording as a WAV file's bytes (the form its sharing names, .wav).
package com.pspdfkit.annotations.sound;

import com.pspdfkit.annotations.SoundAnnotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Prefixes the annotation's samples with a 44-byte little-endian PCM WAV header built from its
 * channels, rate and bit size; null samples throw IllegalStateException.
 */
public class AudioExtractor {
    private final SoundAnnotation annotation;

    public AudioExtractor(SoundAnnotation annotation) {
        this.annotation = annotation;
    }

    public byte[] extractAudioTrack() {
        byte[] samples = annotation.getAudioSamples();
        if (samples == null) throw new IllegalStateException("The sound annotation holds no recording");
        int blockAlign = annotation.getChannels() * annotation.getSampleSize() / 8;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) annotation.getChannels())
                .putInt(annotation.getSampleRate()).putInt(annotation.getSampleRate() * blockAlign).putShort((short) blockAlign)
                .putShort((short) annotation.getSampleSize());
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length).put(samples);
        return wav.array();
    }
}
