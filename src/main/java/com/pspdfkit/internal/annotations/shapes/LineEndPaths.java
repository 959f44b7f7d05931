/*
 * Shared geometry for line-end decorations: which types count as filled, which are drawn at the
 * raw tip, how much gap a decoration takes from the line, and the decoration path itself in local
 * coordinates with the tip at the origin. ArrowLineShape rotates and places these paths, and
 * ShapeBounds measures them.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.LineEndType;

class LineEndPaths {
    public static boolean isClosedEnd(LineEndType lineEnd) {
        switch (lineEnd) {
            case REVERSE_CLOSED_ARROW:
            case CLOSED_ARROW:
            case SQUARE:
            case CIRCLE:
            case DIAMOND:
                return true;
            default:
                return false;
        }
    }

    /**
     * REVERSE_OPEN_ARROW is in neither this set nor the closed one, so ArrowLineShape pulls the
     * line back for it but never fills it.
     */
    public static boolean isOpenEnd(LineEndType lineEnd) {
        switch (lineEnd) {
            case NONE:
            case OPEN_ARROW:
            case BUTT:
            case SLASH:
                return true;
            default:
                return false;
        }
    }

    public static float computeDefaultGap(PointF point1, PointF point2, float scale) {
        return computeGapWithOffsets(point1, point2, scale, 1.75f, 12.0f);
    }

    /**
     * Returns 0 for equal points; otherwise multiplier times scale plus offset, so the defaults
     * with a scale of 2 give 1.75*2+12 = 15.5.
     */
    public static float computeGapWithOffsets(PointF point1, PointF point2, float scale, float gapMultiplier, float gapOffset) {
        if (point1.equals(point2)) {
            return 0.0f;
        }
        return (gapMultiplier * scale) + gapOffset;
    }

    /**
     * Builds the decoration pointing along +x, with the line running off toward -x. lineWidth sets
     * its length and total height, and gap, half of lineEndScale, is how far arrow tips and the
     * slash overshoot the origin. With lineWidth 15.5 and lineEndScale 2, the open arrow runs from
     * (-15.5, 7.75) to (1, 0) to (-15.5, -7.75). Types without a case, such as NONE, give an empty
     * path.
     */
    public static Path createEndPath(LineEndType lineEnd, float lineEndScale, float lineWidth) {
        Path path = new Path();
        Matrix matrix = new Matrix();
        float gap = lineEndScale * 0.5f;
        float cappedLineWidth = 0.5f * lineWidth;
        switch (lineEnd) {
            case OPEN_ARROW:
                path.moveTo(-lineWidth, cappedLineWidth);
                path.lineTo(gap, 0.0f);
                path.lineTo(-lineWidth, -cappedLineWidth);
                path.lineTo(gap, 0.0f);
                path.close();
                break;
            case BUTT:
                path.moveTo(0.0f, cappedLineWidth);
                path.lineTo(0.0f, -cappedLineWidth);
                break;
            case SLASH:
                path.moveTo(0.0f, -cappedLineWidth);
                path.lineTo(0.0f, cappedLineWidth);
                // The slash is a vertical bar turned 30 degrees about the origin and then shifted
                // by gap.
                matrix.setRotate(30.0f);
                matrix.postTranslate(gap, 0.0f);
                path.transform(matrix);
                break;
            case REVERSE_OPEN_ARROW:
                path.moveTo(lineWidth, cappedLineWidth);
                path.lineTo(gap, 0.0f);
                path.lineTo(lineWidth, -cappedLineWidth);
                path.lineTo(gap, 0.0f);
                path.close();
                break;
            case REVERSE_CLOSED_ARROW:
                path.moveTo(0.0f, 0.0f);
                path.lineTo(lineWidth, cappedLineWidth);
                path.lineTo(lineWidth, -cappedLineWidth);
                path.close();
                break;
            case CLOSED_ARROW:
                path.moveTo(-lineWidth, cappedLineWidth);
                path.lineTo(gap, 0.0f);
                path.lineTo(-lineWidth, -cappedLineWidth);
                path.close();
                break;
            case SQUARE: {
                float y = -cappedLineWidth;
                RectF square = new RectF(-lineWidth, y, 0.0f, y + lineWidth);
                path.moveTo(square.left, square.top);
                path.lineTo(square.right, square.top);
                path.lineTo(square.right, square.bottom);
                path.lineTo(square.left, square.bottom);
                path.close();
                break;
            }
            case CIRCLE: {
                float y = -cappedLineWidth;
                RectF square2 = new RectF(-lineWidth, y, 0.0f, y + lineWidth);
                // Corner radii of half the width and height turn the square into a circle of
                // diameter lineWidth.
                path.addRoundRect(square2, square2.width() / 2.0f, square2.height() / 2.0f, Path.Direction.CW);
                break;
            }
            case DIAMOND: {
                path.moveTo(-lineWidth, 0.0f);
                float offset = -cappedLineWidth;
                path.lineTo(offset, offset + lineWidth);
                path.lineTo(0.0f, 0.0f);
                path.lineTo(offset, offset);
                path.close();
                break;
            }
            default:
                break;
        }
        // Reverse arrows are built with their base at +lineWidth and shifted back by lineWidth, so
        // the base sits at the origin and the apex points toward the line.
        if (lineEnd == LineEndType.REVERSE_OPEN_ARROW || lineEnd == LineEndType.REVERSE_CLOSED_ARROW) {
            matrix.setTranslate(-lineWidth, 0.0f);
            path.transform(matrix);
        }
        return path;
    }
}
