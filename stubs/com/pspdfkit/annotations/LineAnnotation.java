// Stands in for the SDK's line annotation: its two points' box and its line ends (start, end).
package com.pspdfkit.annotations;

import android.graphics.RectF;
import androidx.core.util.Pair;

public class LineAnnotation extends Annotation {
    static final int LINE_ENDS = 9;

    public LineAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.LINE; }

    @SuppressWarnings("unchecked")
    public Pair<LineEndType, LineEndType> getLineEnds() {
        Object ends = getInternal().getProperties().get(LINE_ENDS);
        return ends == null ? new Pair<>(LineEndType.NONE, LineEndType.NONE) : (Pair<LineEndType, LineEndType>) ends;
    }

    public void setLineEnds(LineEndType start, LineEndType end) { getInternal().getProperties().setProperty(LINE_ENDS, new Pair<>(start, end)); }
}
