// Stands in for the SDK's audio extractor of sound annotations (com.pspdfkit.annotations.sound.AudioExtractor). The stand-in's sound
// annotations carry no recording (the engine reads no sound streams), so there is nothing to extract.
package com.pspdfkit.annotations.sound;

public class AudioExtractor {
    public Object extractAudioTrack() {
        throw new UnsupportedOperationException("Sound annotations hold no recording in this build");
    }
}
