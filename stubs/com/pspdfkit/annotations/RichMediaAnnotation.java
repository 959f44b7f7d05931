// Stand-in for the SDK's rich media annotation: a player in a box on the page for its media, started
// when the page shows if its activation says so.
package com.pspdfkit.annotations;

import android.graphics.RectF;
import android.net.Uri;

public class RichMediaAnnotation extends Annotation {
    private final Uri mediaUri;
    private final boolean playsWhenPageShows;

    public RichMediaAnnotation(int pageIndex, RectF rect, Uri mediaUri, boolean playsWhenPageShows) {
        super(pageIndex);
        setBoundingBox(rect);
        this.mediaUri = mediaUri;
        this.playsWhenPageShows = playsWhenPageShows;
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.RICHMEDIA; }

    public Uri getMediaUri() { return mediaUri; }

    public boolean playsWhenPageShows() { return playsWhenPageShows; }
}
