// Stand-in for the SDK's matrix helpers: points, rects and lengths between page and view space (no
// matrix: identity).
package com.pspdfkit.internal.utilities;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public final class MatrixPointUtils {
    private MatrixPointUtils() {}

    private static Matrix inverse(Matrix matrix) {
        Matrix inverse = new Matrix();
        if (matrix != null) matrix.invert(inverse);
        return inverse;
    }

    public static void mapPointInPlace(PointF point, Matrix matrix) {
        float[] p = {point.x, point.y};
        matrix.mapPoints(p);
        point.set(p[0], p[1]);
    }

    public static void unmapPoint(PointF point, Matrix matrix) {
        mapPointInPlace(point, inverse(matrix));
    }

    /** A length in view pixels as page units. */
    public static float unmapScale(float length, Matrix matrix) {
        return inverse(matrix).mapRadius(length);
    }

    public static float mapScale(float length, Matrix matrix) {
        return inverse(matrix).mapRadius(length);
    }

    public static void mapRectTo(RectF source, RectF destination, Matrix matrix) {
        matrix.mapRect(destination, source);
    }

    public static void mapRect(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
    }

    public static void mapRectInPlace(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
    }

    public static void unmapRect(RectF rect, Matrix matrix) {
        inverse(matrix).mapRect(rect);
    }

    /** A view point as a page point, with the page zoom taken out of the matrix first. */
    public static PointF getUnscaledViewPointAsPdfPoint(PointF viewPoint, Matrix viewToPdf, float pageScale) {
        Matrix unscaled = new Matrix(viewToPdf);
        unscaled.preScale(pageScale, pageScale);
        float[] p = {viewPoint.x, viewPoint.y};
        unscaled.mapPoints(p);
        return new PointF(p[0], p[1]);
    }
}
