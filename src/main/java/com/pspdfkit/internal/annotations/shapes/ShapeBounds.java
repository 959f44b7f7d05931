/*
 * Computes the extra space an annotation's bounds need: the box around a rotated line-end
 * decoration, and an inset for border width and cloudy effects that depends on the annotation
 * type.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.LineEndType;

public class ShapeBounds {
    /**
     * Places the decoration at start, rotated by the same pi-minus-atan2 rule ArrowLineShape uses
     * and sized by the default gap. Its box then grows by root 2 times half the line width to
     * cover the stroke at any angle, so a width of 2 adds about 1.41 per side. An empty path gives
     * an empty rectangle.
     */
    public static RectF computeEndBounds(PointF start, PointF end, LineEndType lineEnd, float lineWidth) {
        double angle = Math.atan2(start.y - end.y, end.x - start.x);
        Matrix matrix = new Matrix();
        matrix.setRotate((float) Math.toDegrees(3.141592653589793d - angle));
        matrix.postTranslate(start.x, start.y);
        RectF bounds = new RectF();
        Path path = LineEndPaths.createEndPath(lineEnd, lineWidth, LineEndPaths.computeDefaultGap(start, end, lineWidth));
        if (!path.isEmpty()) {
            path.transform(matrix);
            path.computeBounds(bounds, true);
            float inset = -(float) (Math.sqrt(2.0d) * lineWidth / 2.0d);
            bounds.inset(inset, inset);
        }
        return bounds;
    }

    /**
     * Cloudy borders take twice the sum of scaled intensity and width. Otherwise lines get root 2
     * times the width, and polylines and polygons get the larger of that and five times the width,
     * so a width of 2 gives max(2.83, 10) = 10.
     */
    public static float computeBorderInset(AnnotationType type, float borderWidth, float borderIntensity) {
        if (borderIntensity > 0.0f) {
            return (ShapeMath.scaleIntensity(borderIntensity) + borderWidth) * 2.0f;
        }
        switch (type) {
            case LINE:
                return (float) (Math.sqrt(2.0d) * borderWidth);
            case POLYLINE:
            case POLYGON:
                return Math.max(((float) Math.sqrt(2.0d)) * borderWidth, borderWidth * 10.0f / 2.0f);
            default:
                return borderWidth;
        }
    }

    /**
     * Intensity counts only when the border effect is cloudy; any other effect passes 0 and falls
     * through to the per-type inset.
     */
    public static float getAnnotationInset(Annotation annotation) {
        return computeBorderInset(annotation.getType(), annotation.getBorderWidth(), annotation.getBorderEffect() == BorderEffect.CLOUDY ? annotation.getBorderEffectIntensity() : 0.0f);
    }
}
