/*
 * Snaps a point being dragged from a fixed origin onto the 45° diagonal through that origin, and
 * draws a dashed guide line along that diagonal while the snap holds. The constructor builds the
 * dashed stroke from the theme's colour and width and the configuration's dash intervals.
 * snapToGuide computes the snap and stores the guide in a shared path, and draw later strokes that
 * path onto a canvas. The path is cleared by reset and also whenever a point falls outside the
 * snap tolerance.
 */
package com.pspdfkit.internal.views.page.handler.utils;

import static java.lang.Math.abs;
import static java.lang.Math.max;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.configuration.theming.AnnotationSelectionStyle;
import com.pspdfkit.internal.utilities.ConfigurationUtils;

public class ResizeGuideRenderer {
    private final Paint paint;
    private final Path path = new Path();
    private final float snapAllowance;
    private final float guideExtension;

    public ResizeGuideRenderer(@NonNull PdfConfiguration configuration) {
        AnnotationSelectionStyle theme = ConfigurationUtils.getAnnotationThemeConfiguration();

        snapAllowance = configuration.getResizeGuideSnapAllowance();
        guideExtension = theme.guideLineIncrease;

        this.paint = new Paint();
        this.paint.setColor(theme.guideLineColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(theme.guideLineWidth);

        float[] intervals = new float[configuration.getGuideLineIntervals().size()];
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = configuration.getGuideLineIntervals().get(i);
        }
        this.paint.setPathEffect(new DashPathEffect(intervals, 0.0f));
    }

    public void reset() {
        path.reset();
    }

    public PointF snapToGuide(
        float originX,
        float originY,
        @NonNull PointF newPoint,
        float scale
    ) {
        // The allowance is divided by the scale so that the tolerance stays constant on screen. A
        // zero allowance turns snapping off and leaves any existing guide path untouched.
        final float zoomLevel = snapAllowance / scale;
        if (zoomLevel == 0.0f) {
            return newPoint;
        }

        final float dx = newPoint.x - originX;
        final float dy = newPoint.y - originY;

        // Snap to the diagonal when the point is close enough to it.
        if (abs(abs(dx) - abs(dy)) < zoomLevel) {
            // For example, with a tolerance of 5, origin (0,0) and point (20,-17), |20-17| = 3 <
            // 5, so the larger offset 20 is kept and the point becomes (20,-20). The passed point
            // is modified in place.
            final float max = max(abs(dx), abs(dy));
            newPoint.x = originX + max * (dx > 0 ? 1.0f : -1.0f);
            newPoint.y = originY + max * (dy > 0 ? 1.0f : -1.0f);
            drawGuideLine(originX, originY, newPoint.x, newPoint.y, scale);
        } else {
            // Clearing the path here hides the guide as soon as the point leaves the diagonal.
            path.reset();
        }
        return newPoint;
    }

    private void drawGuideLine(
        float startX,
        float startY,
        float endX,
        float endY,
        float scale
    ) {
        // Both ends are pushed outward by guideExtension/scale on each axis, so the dashed line
        // reaches a little past the origin and past the snapped point.
        float zoomLevelIncrease = guideExtension / scale;
        if (zoomLevelIncrease > 0.0f) {
            float sX = (startX < endX ? 1.0f : -1.0f) * zoomLevelIncrease;
            float sY = (startY < endY ? 1.0f : -1.0f) * zoomLevelIncrease;
            startX -= sX;
            endX += sX;
            startY -= sY;
            endY += sY;
        }

        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
    }

    public void draw(Canvas canvas) {
        if (path.isEmpty()) {
            return;
        }
        canvas.drawPath(path, paint);
    }
}
