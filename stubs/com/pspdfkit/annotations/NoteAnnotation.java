// Stand-in for the SDK's note annotation: a note icon on the page with its text.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class NoteAnnotation extends Annotation {
    static final int ICON_NAME = 43;

    public NoteAnnotation(int pageIndex, RectF rect, String contents, String iconName) {
        super(pageIndex);
        setBoundingBox(rect);
        setContents(contents);
        getInternal().getProperties().setProperty(ICON_NAME, iconName);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.NOTE; }

    public String getIconName() { return get(ICON_NAME, null); }

    public void setIconName(String iconName) { getInternal().getProperties().setProperty(ICON_NAME, iconName); }
}
