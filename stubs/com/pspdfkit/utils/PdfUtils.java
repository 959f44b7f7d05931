// Stand-in for the SDK's PDF geometry helpers: the box around ink lines.
package com.pspdfkit.utils;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class PdfUtils {
    private PdfUtils() {}

    /** The box around every point of the lines, widened on each side by half the line width. */
    public static RectF boundingBoxFromLines(List<List<PointF>> lines, float lineWidth) {
        RectF box = null;
        for (List<PointF> line : lines) {
            for (PointF p : line) {
                if (box == null) box = new RectF(p.x, p.y, p.x, p.y);
                else box.union(p.x, p.y);
            }
        }
        if (box == null) return new RectF();
        box.inset(-lineWidth / 2f, -lineWidth / 2f);
        return box;
    }
}
