// Stand-in for the SDK's redaction annotation: the marked rects, their outline colour and overlay text.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class RedactionAnnotation extends BaseRectsAnnotation {
    private static final int OUTLINE_COLOR = 31;
    private static final int OVERLAY_TEXT = 32;
    private static final int REPEAT_OVERLAY_TEXT = 33;

    public RedactionAnnotation(int pageIndex, List<RectF> rects) { super(pageIndex, rects); }

    @Override
    public AnnotationType getType() { return AnnotationType.REDACT; }

    public int getOutlineColor() { return get(OUTLINE_COLOR, 0); }

    public void setOutlineColor(int color) { getInternal().getProperties().setProperty(OUTLINE_COLOR, color); }

    public String getOverlayText() { return get(OVERLAY_TEXT, ""); }

    public void setOverlayText(String text) { getInternal().getProperties().setProperty(OVERLAY_TEXT, text); }

    public boolean getRepeatOverlayText() { return get(REPEAT_OVERLAY_TEXT, false); }

    public void setRepeatOverlayText(boolean repeat) { getInternal().getProperties().setProperty(REPEAT_OVERLAY_TEXT, repeat); }
}
