// Stand-in for the engine's measurement calculator: lengths and areas of PDF points (1/72 in) at a scale.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

import java.util.ArrayList;

public final class NativeMeasurementCalculator {
    private NativeMeasurementCalculator() {}

    /** Page length in points converted to the scale's real length. */
    private static double toReal(double points, NativeMeasurementScale scale) {
        double perInch;
        switch (scale.unitFrom) {
            case "mm": perInch = 25.4; break;
            case "cm": perInch = 2.54; break;
            case "pt": perInch = 72; break;
            default: perInch = 1;
        }
        return points / 72.0 * perInch * scale.valueTo / scale.valueFrom;
    }

    public static double getMeasurementDistance(ArrayList<PointF> points, NativeMeasurementScale scale) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += Math.hypot(points.get(i).x - points.get(i - 1).x, points.get(i).y - points.get(i - 1).y);
        }
        return toReal(length, scale);
    }

    /** Shoelace area of the closed polygon; NaN for fewer than three points. */
    public static double getMeasurementArea(ArrayList<PointF> points, NativeMeasurementScale scale) {
        if (points.size() < 3) return Double.NaN;
        double twice = 0;
        for (int i = 0; i < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get((i + 1) % points.size());
            twice += (double) a.x * b.y - (double) b.x * a.y;
        }
        double side = toReal(1, scale);
        return Math.abs(twice) / 2 * side * side;
    }

    public static double getMeasurementCircularArea(double width, double height, NativeMeasurementScale scale) {
        return Math.PI * toReal(width / 2, scale) * toReal(height / 2, scale);
    }
}
