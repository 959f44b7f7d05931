// Stand-in for the SDK's line point helpers: a constrained line snaps its end to the nearest multiple
// of 45 degrees around its start, keeping its length.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.PointF;

public final class PointUtils {
    private PointUtils() {}

    public static void constrainLine(PointF start, PointF end) {
        double length = Math.hypot(end.x - start.x, end.y - start.y);
        double angle = Math.round(Math.atan2(end.y - start.y, end.x - start.x) / (Math.PI / 4)) * (Math.PI / 4);
        end.set((float) (start.x + length * Math.cos(angle)), (float) (start.y + length * Math.sin(angle)));
    }

    /** Keeps a drawn line at least one unit long: an end on its start moves one unit right. */
    public static void updateLine(PointF start, PointF end) {
        if (start.equals(end.x, end.y)) end.offset(1f, 0f);
    }
}
