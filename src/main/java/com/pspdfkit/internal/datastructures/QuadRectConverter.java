/*
 * Converts between four-corner quads and axis-aligned RectF bounds, one at a time or list by list.
 * toRect keeps the larger y as top, so the result has top >= bottom, and toQuad reads corners in
 * the same convention. The list methods run every element through the single-item methods and keep
 * the input order.
 */
package com.pspdfkit.internal.datastructures;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.PreconditionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides methods to convert one type to the other.
 */
public class QuadRectConverter {

    @NonNull
    public static RectF toRect(@NonNull Quad quad) {
        // Worked example: x values {1, 3, 3, 1} and y values {5, 5, 2, 2} give RectF(1, 5, 3, 2).
        // Any rotation or skew is lost because only the extremes are kept.
        PreconditionsKt.checkArgumentNotNull(quad, "quad");
        float left = GeometryUtils.min(new float[]{quad.x1, quad.x2, quad.x3, quad.x4});
        float top = GeometryUtils.max(new float[]{quad.y1, quad.y2, quad.y3, quad.y4});
        float right = GeometryUtils.max(new float[]{quad.x1, quad.x2, quad.x3, quad.x4});
        float bottom = GeometryUtils.min(new float[]{quad.y1, quad.y2, quad.y3, quad.y4});
        return new RectF(left, top, right, bottom);
    }

    @NonNull
    public static Quad toQuad(@NonNull RectF rect) {
        PreconditionsKt.checkArgumentNotNull(rect, "rect");
        // Corner order is top-left, top-right, bottom-left, bottom-right, so the path zigzags
        // rather than running around the edge. Running this result through toRect gives back the
        // same rect when top >= bottom.
        return new Quad(
                rect.left,
                rect.top,
                rect.right,
                rect.top,
                rect.left,
                rect.bottom,
                rect.right,
                rect.bottom
        );
    }

    @NonNull
    public static List<Quad> rectsToQuads(@NonNull List<RectF> rects) {
        PreconditionsKt.checkArgumentNotNull((Object) rects, "rects");
        // The list is presized to the input size. Each element goes through the null check in
        // toQuad.
        final ArrayList<Quad> quads = new ArrayList<>(rects.size());
        for (RectF rect : rects) {
            quads.add(toQuad(rect));
        }
        return quads;
    }

    @NonNull
    public static List<RectF> quadsToRects(@NonNull List<Quad> quads) {
        PreconditionsKt.checkArgumentNotNull((Object) quads, "quads");
        // The output is index-aligned with the input, and each quad passes the null check in
        // toRect.
        final ArrayList<RectF> rects = new ArrayList<>(quads.size());
        for (Quad quad : quads) {
            rects.add(toRect(quad));
        }
        return rects;
    }
}
