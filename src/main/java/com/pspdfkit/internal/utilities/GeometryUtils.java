package com.pspdfkit.internal.utilities;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.pspdfkit.utils.Size;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class GeometryUtils {

    /**
     * Checks whether a given scalar is between the specified bounds.
     *
     * @param scalar The value to check boundaries on.
     * @param a The first boundary to check to check on.
     * @param b The second boundary to check the scalar against.
     * @param inclusive If {@code true} equality on the bounds is allowed, if false the boundaries are not allowed.
     *
     * @return {@code true} if scalar is between the two bounds (or equal) to either of them, {@code false} if the scalar is
     *         outside of the specified bounds.
     */
    public static boolean isBetween(float scalar, float a, float b, boolean inclusive) {
        // The check assumes a <= b; with the bounds swapped it returns false for every scalar.
        return inclusive ? scalar >= a && scalar <= b : scalar > a && scalar < b;
    }

    public static float squaredDistance(final float x0, final float y0, final float x1, final float y1) {
        final float dx = x0 - x1;
        final float dy = y0 - y1;
        return dx*dx + dy*dy;
    }

    public static boolean isAlmostEqual(float a, float b) {
        // The fixed absolute tolerance 1e-8 is below float precision for values much larger than
        // 1, so for those it acts as exact equality.
        return Math.abs(a - b) < 1e-8f;
    }

    public static float min(float... values) {
        // With no arguments the result is Float.MAX_VALUE. NaN values never pass the comparison
        // and are skipped.
        float min = Float.MAX_VALUE;
        for (float value : values) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    /**
     * Rounds a {@code float} to a given amount of decimal places using
     * {@link BigDecimal#setScale(int, RoundingMode)} with {@link RoundingMode#HALF_UP}.
     *
     * @param f                    The float to round.
     * @param numberOfDecimalPlaces The number of decimal places the result should be rounded to.
     *
     * @return A rounded {@code float}. Note that the result may not be exact due to the conversion from float to double and back.
     */
    public static float roundToDecimalPlaces(float f, int numberOfDecimalPlaces) {
        if (numberOfDecimalPlaces < 0) {
            throw new IllegalArgumentException("numberOfDecimalPlaces must be >= 0");
        }
        // Double.toString keeps the float's exact binary value, so 0.1f becomes
        // 0.10000000149011612 rather than 0.1. HALF_UP then rounds 2.345 to 2.35 at two places.
        return new BigDecimal(Double.toString(f)).setScale(numberOfDecimalPlaces, RoundingMode.HALF_UP).floatValue();
    }

    public static int min(int... values) {
        // With no arguments the result is Integer.MAX_VALUE.
        int min = Integer.MAX_VALUE;
        for (int value : values) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }

    public static float max(float... values) {
        // The floor is -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive
        // float. With no arguments that floor is returned.
        float max = -Float.MAX_VALUE;
        for (float value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public static int max(int... values) {
        // With no arguments the result is Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public static int nextPowerOfTwo(int v) {
        final int highestOneBit = Integer.highestOneBit(v);
        // 8 stays 8 and 9 gives 16. 0 returns 0, and inputs above 2^30 overflow to a negative
        // value.
        return highestOneBit == v ? v : 2 * highestOneBit;
    }

    /**
     * Check to see whether a point is inside a polygon, using the even-odd rule.
     */
    public static boolean isPointInPolygon(PointF point, List<PointF> polygon) {

        /* First, check whether the tap touches the containing rectangle. */
        {
            // polygon.get(0) throws on an empty list, so the polygon needs at least one vertex.
            double top = polygon.get(0).y;
            double bottom = top;
            double right = polygon.get(0).x;
            double left = right;

            for (int i = 1; i < polygon.size(); i++) {
                PointF p = polygon.get(i);
                left = Math.min(p.x, left);
                right = Math.max(p.x, right);
                top = Math.min(p.y, top);
                bottom = Math.max(p.y, bottom);
            }

            // The bounding-box test is a cheap early reject and does not change the result of the
            // crossing test below.
            if (point.x < left || point.x > right || point.y < top || point.y > bottom) {
                return false;
            }
        }


        boolean oddNodes = false;

        for (int j, i = 0; i < polygon.size(); i++) {
            // j is the vertex before i, wrapping to the last vertex when i is 0, so every edge,
            // including the closing one, is visited.
            j = (i + polygon.size() - 1) % polygon.size();
            PointF ijPoint = polygon.get(i);
            PointF jjPoint = polygon.get(j);
            // This only passes when the edge straddles point.y. That keeps the division below away
            // from a zero denominator and skips horizontal edges.
            if ((ijPoint.y > point.y) != (jjPoint.y > point.y)) {
                if (point.x < (jjPoint.x - ijPoint.x) *  (point.y - ijPoint.y) / (jjPoint.y-ijPoint.y) + ijPoint.x) {
                    oddNodes = !oddNodes;
                }
            }
        }

        return oddNodes;
    }

    /**
     * Return the corners of a rect with the given size, centered at the origin and rotated
     * around its center.
     *
     * @param size The size of the rect.
     * @param rotation The rotation in degrees.
     */
    public static List<PointF> getRotatedRectCorners(Size size, float rotation) {
        final double rotationRadians = Math.toRadians(rotation);

        // Half of the diagonal of the rect.
        double smallHalfDiagonal = Math.sqrt(Math.pow(size.height / 2.0, 2) + Math.pow(size.width / 2.0, 2));

        // Adding PI to the half-diagonal angle puts the first corner at (-w/2, -h/2) before
        // rotation. The other two corners are the negated points, so the order goes around the
        // rect.
        double alpha1 = rotationRadians - Math.PI + Math.atan2(size.height / 2.0, size.width / 2.0);
        double x1 = smallHalfDiagonal * Math.cos(alpha1);
        double y1 = smallHalfDiagonal * Math.sin(alpha1);

        double alpha2 = rotationRadians - Math.atan2(size.height / 2.0, size.width / 2.0);
        double x2 = smallHalfDiagonal * Math.cos(alpha2);
        double y2 = smallHalfDiagonal * Math.sin(alpha2);

        List<PointF> rotatedCornerList = new ArrayList<>();

        rotatedCornerList.add(new PointF((float) x1,(float) y1));
        rotatedCornerList.add(new PointF((float) x2,(float) y2));
        rotatedCornerList.add(new PointF((float) -x1,(float) -y1));
        rotatedCornerList.add(new PointF((float) -x2,(float) -y2));

        return rotatedCornerList;
    }

    /**
     * Return a size with new width and height that if rotated by provided rotation - the original rect will fit in the returned rect.
     *
     * @param size The original size.
     * @param rotation The rotation that rotates a rect with given size into a new rect (with new width x height).
     * Rotation is in degrees.
     */
    @NonNull
    public static Size getRotatedBoundingSize(@NonNull Size size, float rotation) {
        final double rotationRadians = Math.toRadians(rotation);

        // A 10x20 size rotated 90 degrees gives 20x10, and rotated 45 degrees gives about
        // 21.2x21.2. The abs values make the sign of the rotation irrelevant.
        final float width = (float) (Math.abs(size.width * Math.cos(rotationRadians)) + Math.abs(size.height * Math.sin(rotationRadians)));
        final float height = (float) (Math.abs(size.width * Math.sin(rotationRadians)) + Math.abs(size.height * Math.cos(rotationRadians)));
        return new Size(width, height);
    }

    /**
     * Constraints a value between lowerBound and upperBound.
     * @param value the value to be clamped.
     * @param lowerBound the lower bound of the value.
     * @param upperBound the upper bound of the value.
     * @return the clamped value between lowerBound and upperBound
     */
    public static int clamp(int value, int lowerBound, int upperBound) {
        // If lowerBound > upperBound, lowerBound wins.
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /**
     * Constrains a value between lowerBound and upperBound.
     * @param value the value to be clamped.
     * @param lowerBound the lower bound of the value.
     * @param upperBound the upper bound of the value.
     * @return the clamped value between lowerBound and upperBound
     */
    public static float clamp(float value, float lowerBound, float upperBound) {
        return Math.max(lowerBound, Math.min(value, upperBound));
    }

    /**
     * Creates the union of multiple rectangles. The resulting rect is the smallest
     * rectangle that contains the input rectangles.
     * @param rects A list of RectF to determine the union of. If it's empty,
     *              an IllegalArgumentException is thrown.
     * @return The union of all rectangles as a new RectF instance.
     */
    public static RectF union(List<RectF> rects) {
        if (rects.isEmpty()) {
            throw new IllegalArgumentException("List of rects may not be empty.");
        }

        // Copy to avoid having to deep copy all result values.
        RectF result = new RectF(rects.get(0));

        // Skip the first arg, since we already copied it.
        for (int i = 1; i < rects.size(); i++) {
            final RectF toUnion = rects.get(i);
            final float ll = toUnion.left;
            final float lt = toUnion.top;
            final float lr = toUnion.right;
            final float lb = toUnion.bottom;

            // Ignore all rectangles with zero sized bounding boxes.
            if (!(ll < lr) || !(lb < lt)) {
                continue;
            }

            // If the result is zero sized, replace it with the current rect.
            final float rl = result.left;
            final float rt = result.top;
            final float rr = result.right;
            final float rb = result.bottom;

            // A degenerate first element is replaced by the first valid rect, so it cannot stretch
            // the union.
            if (!(rl < rr) || !(rb < rt)) {
                result.left = ll;
                result.top = lt;
                result.right = lr;
                result.bottom = lb;
                continue;
            }

            // The negated comparisons also pick up the incoming value when result holds NaN.
            if (!(rl < ll))     {
                result.left = ll;
            }

            if (!(rt > lt))     {
                result.top = lt;
            }

            if (!(rr > lr))     {
                result.right = lr;
            }

            if (!(rb < lb))     {
                result.bottom = lb;
            }
        }

        return result;
    }

    /**
     * Returns whether the intersection of two rectangles is not empty.
     * @param rectA The first rectangle.
     * @param rectB The second rectangle.
     * @return True if they intersect, false if not.
     */
    public static Boolean intersects(RectF rectA, RectF rectB) {
        // This uses y-up coordinates with top > bottom. Rects that only share an edge do not count
        // as intersecting.
        return (rectA.left < rectB.right && rectB.left < rectA.right && rectA.top > rectB.bottom && rectB.top > rectA.bottom);
    }

    /**
     * Returns the shortest possible distance between a point and the edges of a rectangle.
     *
     * @param p The point to calculate the distance to the RectF to.
     * @param r The RectF to calculate the distance from the Point to.
     * @return The shortest possible distance between the RectF and the Point.
     * If the point lies inside the rect, the distance to its nearest edge is returned.
     */
    public static float distanceToRect(final PointF p, final RectF r) {
        // dx and dy are distances to the nearest vertical and horizontal edge, used both inside
        // and outside the rect.
        float dx = Math.min(Math.abs(p.x - r.left), Math.abs(p.x - r.right));
        float dy = Math.min(Math.abs(p.y - r.top), Math.abs(p.y - r.bottom));

        // RectF.contains assumes top < bottom (y-down), unlike the y-up checks in union and
        // intersects.
        if (r.contains(p.x, p.y)) {
            return Math.min(dx, dy);
        }
        if (!(p.x > r.right) && !(p.x < r.left)) {
            return dy;
        }
        if (p.y > r.top && p.y < r.bottom) {
            return dx;
        }
        // Only the corner case remains here, so the result is the Euclidean distance to the
        // nearest corner.
        return (float)Math.sqrt(dx * dx + dy * dy); // both outside
    }

    /**
     * Returns the shortest distance possible between a given point and a given line.
     *
     * @param px The point's X coordinate to get the distance of to the line.
     * @param py The point's Y coordinate to get the distance of to the line.
     * @param x1 The line start point's X coordinate.
     * @param y1 The line start point's Y coordinate.
     * @param x2 The line end point's X coordinate.
     * @param y2 The line end point's Y coordinate.
     * @return The shortest possible distance between the point and the line.
     */
    public static float distanceToLine(float px, float py, float x1, float y1, float x2, float y2) {
        // This is the distance to the infinite line through both points, not to the segment.
        // Identical endpoints divide by zero.
        return (float) (Math.abs((x2 * y1) + (px * (y2 - y1) - py * (x2 - x1)) - (y2 * x1)) /
                Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2)));
    }

    /**
     * Returns the distance between to points.
     *
     * @see #squaredDistance(float, float, float, float)
     */
    public static float distance(final float x0, final float y0, final float x1, final float y1) {
        return (float) Math.sqrt(squaredDistance(x0, y0, x1, y1));
    }

    /**
     * Returns the intersection point of two lines, which are defined by Points.
     *
     * @param x1 The first point's x coordinate.
     * @param y1 The first point's y coordinate.
     * @param x2 The second point's x coordinate.
     * @param y2 The second point's y coordinate.
     * @param x3 The third point's x coordinate.
     * @param y3 The third point's y coordinate.
     * @param x4 The forth point's x coordinate.
     * @param y4 The forth point's y coordinate.
     * @return The intersection point of the two lines.
     */
    public static PointF getLineIntersection(float x1, float y1, float x2, float y2,
                                             float x3, float y3, float x4, float y4) {
        PointF result = new PointF();

        // A zero denominator means the lines are parallel, giving infinite or NaN coordinates.
        final float denominator = ((x1 - x2) * (y3 - y4)) - ((y1 - y2) * (x3 - x4));

        result.x = (((x3 - x4) * ( (x1 * y2) - (y1 * x2)) ) - (( x1 - x2 ) * ( (x3 * y4) - (y3 * x4)))) / denominator;
        result.y = ((((x1 * y2) - (y1 * x2)) * ( y3 - y4)) - (( y1 - y2 ) * ( (x3 * y4) - (y3 * x4)))) / denominator;

        return result;
    }

    /**
     * Returns the point on the line from start to end that lies the given length before the end point.
     *
     * @param start The start point of the line.
     * @param end The end point of the line.
     * @param length The distance from the end point. Must not be negative.
     */
    public static Point getPointAtDistance(@NonNull final Point start, @NonNull final Point end, final double length) {
        if (length < 0) {
            throw new IllegalArgumentException("Length must be a non-negative value, was: " + length);
        }

        final double d = PointF.length(end.x - start.x, end.y - start.y);

        // Resize line to be the new length.
        final double scale =  (d - length) / d;
        // The int cast truncates toward zero instead of rounding.
        return new Point((int)(start.x * (1 - scale) + end.x * scale), (int)(start.y * (1 - scale) + end.y * scale));
    }
}
