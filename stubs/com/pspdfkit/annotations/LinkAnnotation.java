// Stand-in for the SDK's link annotation: a box on the page with the action a tap on it runs.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import com.pspdfkit.annotations.actions.Action;

public class LinkAnnotation extends Annotation {
    static final int ACTION = 50;

    public LinkAnnotation(int pageIndex, RectF rect, Action action) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().setProperty(ACTION, action);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.LINK; }

    public Action getAction() { return get(ACTION, null); }
}
