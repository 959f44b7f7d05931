/*
 * Contract for annotation shapes that collect points, hit-test against them, draw themselves or a
 * preview with two paints, and move through the render states in progress, done and rendered.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public interface AnnotationShape {

    void drawShape(Canvas canvas, Paint paint, Paint paint2);

    void addPoint(PointF point, Matrix matrix, float f);

    void setState(RenderState renderState);

    boolean hasPoints();

    boolean hitTest(float f, Matrix matrix);

    void drawPreview(Canvas canvas, Paint paint, Paint paint2);

    RenderState getState();

    void hide();

    enum RenderState {
        IN_PROGRESS,
        DONE,
        RENDERED
    }
}
