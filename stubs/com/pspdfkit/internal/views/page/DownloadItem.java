// Stand-in for the SDK's media view over a page: a video view that plays one media instance's source and
// tells the page media listener when it is asked to play, paused, stopped or released.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.media.MediaInstance;
import io.reactivex.rxjava3.core.Maybe;

public class DownloadItem extends FrameLayout {
    public interface PageMediaListener {
        void onMediaStopped(MediaInstance instance);

        void onMediaPlayRequested(MediaInstance instance, int pageIndex);

        void onMediaPaused(MediaInstance instance, int pageIndex);

        void onMediaReleased(MediaInstance instance);
    }

    private final VideoView videoView;
    private MediaInstance instance;
    private PageMediaListener listener;

    public DownloadItem(Context context, PdfDocument document) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the media (null releases the one shown): its source is handed to the video view once resolved. */
    public void setMediaContent(MediaInstance mediaInstance) {
        if (instance != null) {
            instance.setVisible(false);
            if (listener != null) listener.onMediaReleased(instance);
        }
        instance = mediaInstance;
        if (mediaInstance == null) return;
        mediaInstance.setVisible(true);
        setContentDescription(mediaInstance.getMediaSource().toString());
        Maybe.just(mediaInstance.getMediaSource()).subscribe(new ActionPageConsumer(2, this, mediaInstance));
    }

    /** The media's source is ready: the video view plays it (when it is still the media shown). */
    public static void handleDownloadedUri(DownloadItem item, MediaInstance mediaInstance, Uri uri) {
        if (item.instance == mediaInstance) item.videoView.setVideoURI(uri);
    }

    public void setOnMediaPlaybackChangeListener(PageMediaListener listener) { this.listener = listener; }

    public boolean isPlaying() { return videoView.isPlaying(); }

    public void play() {
        if (instance == null) return;
        if (listener != null) listener.onMediaPlayRequested(instance, instance.getAnnotation().getPageIndex());
        videoView.start();
    }

    public void pause() {
        videoView.pause();
        if (instance != null && listener != null) listener.onMediaPaused(instance, instance.getAnnotation().getPageIndex());
    }

    public void stop() {
        videoView.stopPlayback();
        if (instance != null && listener != null) listener.onMediaStopped(instance);
    }

    public int getPosition() { return videoView.getCurrentPosition(); }

    public void setPosition(int position) { videoView.seekTo(position); }

    /** A media instance's source could not be resolved. */
    public static void logMediaError(MediaInstance instance, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit.MediaView", error, "Could not load media %s", instance.getMediaSource());
    }

    /** A media file could not be read from its uri. */
    public static void logUriError(Uri uri, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit.MediaView", error, "Could not load media from %s", uri);
    }

    /** The media of this view could not be downloaded. */
    public static void logDownloadError(DownloadItem item, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit.MediaView", error, "Could not download media %s", item.instance == null ? null : item.instance.getMediaSource());
    }
}
