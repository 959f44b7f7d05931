// Stand-in for the SDK's stamp annotation: a box on the page with a stamp type, or a title and subtitle of its own, or
// an image.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.annotations.stamps.StampType;

public class StampAnnotation extends Annotation {
    static final int STAMP_TYPE = 40;
    static final int TITLE = 41;
    static final int SUBTITLE = 42;
    static final int BITMAP = 44;

    public StampAnnotation(int pageIndex, RectF rect, StampType stampType) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().setProperty(STAMP_TYPE, stampType);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.STAMP; }

    public StampType getStampType() { return get(STAMP_TYPE, null); }

    public String getTitle() { return get(TITLE, null); }

    public void setTitle(String title) { getInternal().getProperties().setProperty(TITLE, title); }

    public String getSubtitle() { return get(SUBTITLE, null); }

    public void setSubtitle(String subtitle) { getInternal().getProperties().setProperty(SUBTITLE, subtitle); }

    public boolean hasBitmap() { return getBitmap() != null; }

    /** The stamp's image, or null for a text stamp. */
    public android.graphics.Bitmap getBitmap() { return get(BITMAP, null); }

    public void setBitmap(android.graphics.Bitmap bitmap) { getInternal().getProperties().setProperty(BITMAP, bitmap); }
}
