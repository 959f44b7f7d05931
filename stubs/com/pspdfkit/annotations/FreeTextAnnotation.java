// Stand-in for the SDK's free text annotation: text in a box (PDF coordinates) with its size, font,
// rotation, insets between box and text, and for callouts the callout line's points and end.
package com.pspdfkit.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.utils.EdgeInsets;

import java.util.ArrayList;
import java.util.List;

public class FreeTextAnnotation extends Annotation {
    static final int TEXT_SIZE = 60;
    static final int FONT_NAME = 61;
    static final int INTENT = 62;
    static final int CALLOUT_POINTS = 63;
    static final int ROTATION = 64;
    static final int TEXT_INSETS = 65;
    static final int LINE_END = 66;

    public enum FreeTextAnnotationIntent { FREE_TEXT, FREE_TEXT_CALLOUT, FREE_TEXT_TYPE_WRITER }

    public FreeTextAnnotation(int pageIndex, RectF rect, String contents) {
        super(pageIndex);
        setBoundingBox(rect);
        setContents(contents);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.FREETEXT; }

    public float getTextSize() { return get(TEXT_SIZE, 12f); }

    public void setTextSize(float size) { getInternal().getProperties().setProperty(TEXT_SIZE, size); }

    public String getFontName() { return get(FONT_NAME, null); }

    public void setFontName(String name) { getInternal().getProperties().setProperty(FONT_NAME, name); }

    public FreeTextAnnotationIntent getIntent() { return get(INTENT, FreeTextAnnotationIntent.FREE_TEXT); }

    public void setIntent(FreeTextAnnotationIntent intent) { getInternal().getProperties().setProperty(INTENT, intent); }

    public void setLineEnd(LineEndType lineEnd) { getInternal().getProperties().setProperty(LINE_END, lineEnd); }

    /** Copies of the callout line's points (start, optional knee, end). */
    public List<PointF> getCallOutPoints() {
        List<PointF> copy = new ArrayList<>();
        for (PointF point : this.<List<PointF>>get(CALLOUT_POINTS, new ArrayList<>())) copy.add(new PointF(point.x, point.y));
        return copy;
    }

    public void setCallOutPoints(List<PointF> points) { getInternal().getProperties().setProperty(CALLOUT_POINTS, new ArrayList<>(points)); }

    public int getRotation() { return get(ROTATION, 0); }

    public void setRotation(int rotation) { getInternal().getProperties().setProperty(ROTATION, rotation); }

    public EdgeInsets getTextInsets() { return get(TEXT_INSETS, new EdgeInsets(0f, 0f, 0f, 0f)); }

    public void setTextInsets(EdgeInsets insets) { getInternal().getProperties().setProperty(TEXT_INSETS, insets); }

    /** The unrotated size of the text box (width, height as a rect from 0); with the flag, the box follows now. */
    public void setContentSize(RectF size, boolean adjustBounds) {
        super.setContentSize(size, false);
        if (adjustBounds) adjustBoundsForRotation();
    }

    /** The box becomes the content size turned by the rotation, kept at the box's top left. */
    public void adjustBoundsForRotation() {
        RectF contentSize = getUnrotatedContentSize();
        if (contentSize == null) return;
        RectF rotated = new RectF();
        Matrix rotation = new Matrix();
        rotation.setRotate(getRotation());
        rotation.mapRect(rotated, new RectF(0f, 0f, Math.abs(contentSize.width()), Math.abs(contentSize.height())));
        RectF box = getBoundingBox();
        setBoundingBox(new RectF(box.left, box.top, box.left + rotated.width(), box.top - rotated.height()));
    }
}
