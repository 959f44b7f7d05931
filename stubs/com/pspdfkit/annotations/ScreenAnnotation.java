// Stand-in for the SDK's screen annotation: a box on the page where its media (a video) plays when a
// rendition action asks.
package com.pspdfkit.annotations;

import android.graphics.RectF;
import android.net.Uri;

public class ScreenAnnotation extends Annotation {
    private final Uri mediaUri;

    public ScreenAnnotation(int pageIndex, RectF rect, Uri mediaUri) {
        super(pageIndex);
        setBoundingBox(rect);
        this.mediaUri = mediaUri;
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.SCREEN; }

    public Uri getMediaUri() { return mediaUri; }
}
