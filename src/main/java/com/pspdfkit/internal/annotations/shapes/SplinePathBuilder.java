package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

class SplinePathBuilder {
    /**
     * Solves a tridiagonal system with diagonal 2 in row 0, 4 in inner rows and 3.5 in the last
     * row, and 1 off the diagonal; tempArray holds the forward elimination factors and may be
     * reused.
     */
    private static double[] solveTridiagonal(double[] data, double[] tempArray) {
        int n = data.length;

        double[] result = new double[n];
        if (tempArray == null) {
            tempArray = new double[n];
        }

        // Row 0 has diagonal 2, so its first estimate is data over 2.
        result[0] = data[0] / 2;
        double b = 2;
        final int lastIndex = n - 1;
        for (int i = 1; i < n; i++) {
            // on the last segment, we use a different formula than for inner segments
            double a = (i < lastIndex) ? 4 : 3.5;

            tempArray[i] = 1 / b;
            b = a - tempArray[i];
            result[i] = (data[i] - result[i - 1]) / b;
        }

        // Back substitution from the last row upward, using the stored elimination factors.
        for (int i = 1; i < n; i++) {
            result[n - i - 1] -= tempArray[n - i] * result[n - i];
        }

        return result;
    }

    /**
     * Builds a path based on an interpolating spline. The spline is interpolated as follows:
     * <p>
     * Let h be a knot (i.e., input point), then we introduce a new control point
     * h' on each spline segment (before a and after b). The final spline is then
     * h -> h'(before) -> h'(after) -> h+1
     * <p>
     * The problem is then to find the appropriate control points such that the spline between
     * h and h+1 is smooth when being interpolated with the previous and the next spline segment.
     * <p>
     * Solving this problem yields to equations:
     * <p>
     * controlPoint(n) = knot(n+1) * 2 - controlPoint(n+1) for 1 <= n < N
     * controlPoint(n) = (knot(N + 1) + controlPoint(N)) / 2 for n = N
     * <p>
     * With N = number of knots.
     */
    public static void addSplineToPath(Path path, List<PointF> knots) {
        // One point cannot form a segment, so fewer than two points throws.
        if (knots.size() < 2) {
            throw new IllegalArgumentException("Error building spline for ink annotation. At least two knot points required.");
        }

        final int knotSize = knots.size(); // P
        final int lastIndex = knotSize - 1; // N

        PointF firstPoint = knots.get(0);
        path.moveTo(firstPoint.x, firstPoint.y);

        // Special case of two knots - we just set useful control points to get something nice.
        if (lastIndex == 1) {
            PointF b0 = knots.get(0);
            PointF b1 = knots.get(1);

            // Control points sit a third and two thirds of the way along, so two points draw a
            // straight cubic.
            float x1 = (b0.x * 2 + b1.x) / 3;
            float y1 = (b0.y * 2 + b1.y) / 3;
            float x2 = 2 * x1 - b0.x;
            float y2 = 2 * y1 - b0.y;
            path.cubicTo(x1, y1, x2, y2, b1.x, b1.y);
            return;
        }

        // Build the tridiagonal matrix and compute an intermediate result. The matrix looks like:
        //
        // [b0, c0, 0, 0, ...]          [x0]       [r0]
        // [a1, b1, c1, 0, ...]         [x1]       [r1]
        // [0, a2, b2, c3, ...]   *     [x2]   =   [r2]
        // [..................]         [..]       [..]
        double[] rX = new double[lastIndex];
        double[] rY = new double[lastIndex];
        // The scratch array is shared between the x and y solves to avoid a second allocation.
        double[] tempArray = new double[lastIndex];
        for (int i = 1; i < lastIndex - 1; i++) {
            rX[i] = 4 * knots.get(i).x + 2 * knots.get(i + 1).x;
        }
        rX[0] = knots.get(0).x + 2 * knots.get(1).x;
        rX[lastIndex - 1] = (8 * knots.get(lastIndex - 1).x + knots.get(lastIndex).x) / 2.0;
        rX = solveTridiagonal(rX, tempArray);

        for (int i = 1; i < lastIndex - 1; i++) {
            rY[i] = 4 * knots.get(i).y + 2 * knots.get(i + 1).y;
        }
        rY[0] = knots.get(0).y + 2 * knots.get(1).y;
        rY[lastIndex - 1] = (8 * knots.get(lastIndex - 1).y + knots.get(lastIndex).y) / 2.0;
        rY = solveTridiagonal(rY, tempArray);

        for (int n = 0; n < lastIndex; n++) {
            float preX = (float) rX[n];
            float preY = (float) rY[n];
            float postX;
            float postY;

            if (n < lastIndex - 1) {
                postX = (float) (2 * knots.get(n + 1).x - rX[n + 1]);
                postY = (float) (2 * knots.get(n + 1).y - rY[n + 1]);
            } else {
                // The last segment's second control point lies halfway between the final knot and
                // the last solved control point.
                postX = (float) (knots.get(lastIndex).x + rX[lastIndex - 1]) / 2;
                postY = (float) (knots.get(lastIndex).y + rY[lastIndex - 1]) / 2;
            }

            PointF nextKnot = knots.get(n + 1);
            path.cubicTo(preX, preY, postX, postY, nextKnot.x, nextKnot.y);
        }
    }
}
