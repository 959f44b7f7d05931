// Stand-in for the SDK's saved media state: a playing media of the document (page, annotation object
// number, source) and its position, handed back to its page to resume.
package com.pspdfkit.internal.views.document.media;

import android.net.Uri;

public final class MediaItem {
    private final int pageIndex;
    private final int objectNumber;
    private final Uri mediaSource;
    private final int position;

    /** A media collected while playing: it resumes playing. */
    public MediaItem(int pageIndex, int objectNumber, Uri mediaSource, int position) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
        this.mediaSource = mediaSource;
        this.position = position;
    }

    public int getPageIndex() { return pageIndex; }

    public int getObjectNumber() { return objectNumber; }

    public int getPosition() { return position; }

    public boolean isPlaying() { return true; }
}
