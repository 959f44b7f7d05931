// Stand-in for the SDK's sound annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class SoundAnnotation extends Annotation {
    public SoundAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.SOUND; }
}
