package com.pspdfkit.internal.views.utils;

import android.graphics.PointF;

/**
 * Utility class for geometry operations on {@link PointF}
 */
public class PointUtils {

    /**
     * @param lhs first point
     * @param rhs second point
     * @param distance distance to test
     * @return true if the distance between the two points is less (or equal) to distance, false otherwise
     */
    public static boolean isWithinDistance(PointF lhs, PointF rhs, float distance) {
        // The boundary counts: points exactly distance apart return true.
        return distance(lhs, rhs) <= distance;
    }

    private static float distance(PointF lhs, PointF rhs) {
        float deltaX = rhs.x - lhs.x;
        float deltaY = rhs.y - lhs.y;
        // Plain Euclidean distance, computed in float.
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }
}
