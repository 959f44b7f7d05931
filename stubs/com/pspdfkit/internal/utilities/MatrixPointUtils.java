// Stand-in for the SDK's matrix helpers: mapping view points and sizes back to page coordinates
// through a page-to-view matrix (none: identity).
package com.pspdfkit.internal.utilities;

import android.graphics.Matrix;
import android.graphics.PointF;

public final class MatrixPointUtils {
    private MatrixPointUtils() {}

    /** Maps the view point in place to page coordinates. */
    public static void unmapPoint(PointF point, Matrix pageToView) {
        if (pageToView == null) return;
        Matrix inverse = new Matrix();
        pageToView.invert(inverse);
        float[] xy = { point.x, point.y };
        inverse.mapPoints(xy);
        point.set(xy[0], xy[1]);
    }

    /** A length in view pixels as page units. */
    public static float unmapScale(float value, Matrix pageToView) {
        if (pageToView == null) return value;
        Matrix inverse = new Matrix();
        pageToView.invert(inverse);
        return inverse.mapRadius(value);
    }
}
