// Stand-in for the SDK's media URI: a link URI that names a video (a video file extension, or the
// video: scheme prefix of embedded media).
package com.pspdfkit.media;

import java.util.Locale;

public final class MediaUri {
    private final String uri;

    private MediaUri(String uri) { this.uri = uri; }

    public static MediaUri parse(String uri) { return new MediaUri(uri); }

    public boolean isVideoUri() {
        String lower = uri.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        String path = query < 0 ? lower : lower.substring(0, query);
        return lower.startsWith("video:") || path.endsWith(".mp4") || path.endsWith(".m4v") || path.endsWith(".3gp")
            || path.endsWith(".webm") || path.endsWith(".mkv") || path.endsWith(".mov");
    }
}
