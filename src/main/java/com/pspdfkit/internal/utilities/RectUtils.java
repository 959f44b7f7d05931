package com.pspdfkit.internal.utilities;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for manipulating and validating RectF objects.
 */
public final class RectUtils {

    /**
     * Normalizes a RectF by swapping left and right if left > right, and
     * viceversa for top and bottom.
     *
     * @param rect The RectF to be normalized
     */
    public static void normalize(RectF rect) {
        if (rect.left > rect.right) {
            final float l = rect.right;
            rect.right = rect.left;
            rect.left = l;
        }

        // Normalized here means top >= bottom (y-up), the opposite of what RectF.sort produces.
        if (rect.bottom > rect.top) {
            final float b = rect.top;
            rect.top = rect.bottom;
            rect.bottom = b;
        }
    }

    /**
     * Finds the bounding rectangle of a list of points. The resulting rect is sorted
     * using {@link RectF#sort()}.
     *
     * @param points A list of PointFs.
     * @return The smallest sorted RectF that contains all points.
     */
    @NonNull
    public static RectF getBoundingRectOrdered(@NonNull final List<PointF> points) {
        // With an empty list the extremes are never replaced, and sort() yields an inverted,
        // unusable rect.
        float left   = Float.MAX_VALUE;
        float top    = -Float.MAX_VALUE;
        float right  = -Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;

        for (PointF point : points) {
            left   = Math.min(point.x, left);
            right  = Math.max(point.x, right);
            bottom = Math.min(point.y, bottom);
            top    = Math.max(point.y, top);
        }

        RectF rect = new RectF(left, bottom, right, top);
        rect.sort();
        return rect;
    }

    /**
     * Removes any rectangles which are contained within other rectangles from the list.
     *
     * @param rects The input and output list of rects.
     */
    public static void removeRedundantRects(@NonNull final List<RectF> rects) {
        // Sorting first makes contains() work, since it expects left < right and top < bottom.
        // Sorting and normalizing both modify the caller's rects.
        sortRects(rects);

        for (int i = 0; i < rects.size(); i++) {
            RectF rect1 = rects.get(i);
            for (int j = i + 1; j < rects.size(); j++) {
                RectF rect2 = rects.get(j);

                if (rect2.contains(rect1)) {
                    // Removing i shifts the list left; i-- plus break restarts the scan at the
                    // element now at i.
                    rects.remove(i);
                    i--;
                    break;
                } else if (rect1.contains(rect2)) {
                    rects.remove(j);
                    // j-- revisits the index that now holds the element after the removed one.
                    // Equal rects keep only the later copy.
                    j--;
                }
            }
        }

        // Turn the sorted rects back into normalized ones.
        normalizeRects(rects);
    }

    /**
     * Sorts all rects in the list using {@link RectF#sort()}.
     *
     * @param rects The rectangles to sort.
     */
    public static void sortRects(@NonNull List<RectF> rects) {
        for (RectF rect : rects) {
            rect.sort();
        }
    }

    /**
     * Normalizes all rects in the list using {@link #normalize(RectF)}.
     *
     * @param rects The list of rects to normalize.
     */
    public static void normalizeRects(@NonNull List<RectF> rects) {
        for (RectF rect : rects) {
            normalize(rect);
        }
    }

    /**
     * Create a copy of the a list of rectangles. All of the input rects are copied as well.
     *
     * @param rects The rects to copy.
     * @return A newly allocated list containing all input rects. Never null.
     */
    @NonNull
    public static List<RectF> copyRects(@NonNull List<RectF> rects) {
        List<RectF> result = new ArrayList<>(rects.size());
        for (RectF rect : rects) {
            result.add(new RectF(rect));
        }
        return result;
    }

    /**
     * Check if two float rectangles are approximately equal in all four dimensions.
     * The internal precision used for comparison is 0.0001f.
     *
     * @param rectA The first rect.
     * @param rectB The second rect.
     * @return True if approximately equal, false if not.
     */
    public static boolean areApproximatelyEqual(@NonNull RectF rectA, @NonNull RectF rectB) {
        return areApproximatelyEqual(rectA, rectB, 0.0001f);
    }

    /**
     * Check if two float rectangles are approximately equal in all four dimensions.
     *
     * @param rectA The first rect.
     * @param rectB The second rect.
     * @param precision The precision of the approximation. For example, a precision
     *                  of 0.01 means that values must aligning up to two decimals for
     *                  the values to be considered equal.
     * @return True if approximately equal, false if not.
     */
    public static boolean areApproximatelyEqual(@NonNull RectF rectA, @NonNull RectF rectB, float precision) {
        // Comparison is on absolute differences with a strict <, so a difference exactly equal to
        // precision fails.
        return (Math.abs(rectA.left - rectB.left) < precision &&
                Math.abs(rectA.top  - rectB.top)  < precision &&
                Math.abs(rectA.right - rectB.right) < precision &&
                Math.abs(rectA.bottom - rectB.bottom) < precision);

    }
}
