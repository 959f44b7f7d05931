// Stand-in for the SDK's media instance: the media (its URI) of one screen or rich media annotation,
// how it shows on the page, and whether it plays when the page shows.
package com.pspdfkit.internal.media;

import android.net.Uri;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;

public final class MediaInstance {
    /** NONE: shown only while it plays (a screen's rendition); PLAYER: a player stays on the page. */
    public enum Mode { NONE, PLAYER }

    private final Annotation annotation;
    private final Uri mediaSource;
    private final Mode mode;
    private final boolean autoStart;
    private boolean visible;
    private boolean playing;

    private MediaInstance(Annotation annotation, Uri mediaSource, Mode mode, boolean autoStart) {
        this.annotation = annotation;
        this.mediaSource = mediaSource;
        this.mode = mode;
        this.autoStart = autoStart;
    }

    /** The media of a screen or rich media annotation with a media URI; null for any other annotation. */
    public static MediaInstance fromAnnotation(Annotation annotation) {
        if (annotation instanceof ScreenAnnotation && ((ScreenAnnotation) annotation).getMediaUri() != null) {
            return new MediaInstance(annotation, ((ScreenAnnotation) annotation).getMediaUri(), Mode.NONE, false);
        }
        if (annotation instanceof RichMediaAnnotation && ((RichMediaAnnotation) annotation).getMediaUri() != null) {
            RichMediaAnnotation richMedia = (RichMediaAnnotation) annotation;
            return new MediaInstance(annotation, richMedia.getMediaUri(), Mode.PLAYER, richMedia.playsWhenPageShows());
        }
        return null;
    }

    public Annotation getAnnotation() { return annotation; }

    /** The annotation this media was read from. */
    public Annotation getSourceAnnotation() { return annotation; }

    public Uri getMediaSource() { return mediaSource; }

    public Mode getMode() { return mode; }

    public boolean isAutoStart() { return autoStart; }

    /** Whether a media view shows this media. */
    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isPlaying() { return playing; }

    public void setPlaying(boolean playing) { this.playing = playing; }
}
