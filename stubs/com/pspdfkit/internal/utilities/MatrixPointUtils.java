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

    /** An unscaled view point (view pixels over the zoom) as a page point: scaled by the zoom, then unmapped. */
    public static PointF getUnscaledViewPointAsPdfPoint(PointF viewPoint, Matrix pdfToView, float pageScale) {
        return scaleAndUnmapPoint(viewPoint, pdfToView, pageScale);
    }

    /** A length mapped through the matrix (page units to view pixels). */
    public static float mapScaleValue(float length, Matrix matrix) { return matrix.mapRadius(length); }

    /** A length mapped through the matrix and divided by the zoom scale. */
    public static float scaleWithMatrix(float length, Matrix matrix, float scale) { return mapScaleValue(length, matrix) / scale; }

    public static float scaleWithMatrix(int length, Matrix matrix, float scale) { return scaleWithMatrix((float) length, matrix, scale); }

    public static void mapPointTo(PointF source, PointF destination, Matrix matrix) {
        float[] p = {source.x, source.y};
        matrix.mapPoints(p);
        destination.set(p[0], p[1]);
    }

    public static float getMatrixScaleX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public static void unmapPoints(java.util.List<PointF> points, Matrix matrix) {
        Matrix inverse = inverse(matrix);
        for (PointF point : points) mapPointInPlace(point, inverse);
    }

    /** The point multiplied by the scale, then mapped back through the matrix. */
    public static PointF scaleAndUnmapPoint(PointF point, Matrix matrix, float scale) {
        PointF result = new PointF(point.x * scale, point.y * scale);
        unmapPoint(result, matrix);
        return result;
    }

    /** Maps the rect and sorts it, so left <= right and top <= bottom. */
    public static void mapRectNormalized(RectF rect, Matrix matrix) {
        matrix.mapRect(rect);
        rect.sort();
    }

    /** The rect mapped back through the matrix into the destination. */
    public static void unmapRectTo(RectF source, RectF destination, Matrix matrix) {
        inverse(matrix).mapRect(destination, source);
    }
}
