/*
 * Supplies drawing pieces for stamp annotations: a fill color taken from the annotation or from a
 * per-type table, fixed check and cross outlines, a left-pointing ribbon outline, the label text,
 * and text sizing helpers. All members are static, and the only state is a color table that is
 * filled once and then only read, so the methods can be called in any order. The text helpers
 * chain together: getStampText gives the label, measureTextSize converts the box to dp for the
 * fitter and returns pixels, and fitRectToText shrinks a rectangle to the measured text.
 */
package com.pspdfkit.internal.annotations.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.internal.utilities.GeometryUtils;
import com.pspdfkit.internal.utilities.TextSizeFitter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StampRenderer {

    /**
     * Fallback colors per predefined stamp type, filled once in the static block and only read
     * afterwards; the values are packed ARGB ints.
     */
    private static final Map<PredefinedStampType, Integer> STAMP_COLORS = new HashMap<>();

    static {
        // Several types share a value: APPROVED, COMPLETED, FINAL and ACCEPTED use one color, and
        // VOID, NOT_APPROVED and REJECTED use another.
        STAMP_COLORS.put(PredefinedStampType.APPROVED, -13281254);
        STAMP_COLORS.put(PredefinedStampType.COMPLETED, -13281254);
        STAMP_COLORS.put(PredefinedStampType.FINAL, -13281254);
        STAMP_COLORS.put(PredefinedStampType.VOID, -8781810);
        STAMP_COLORS.put(PredefinedStampType.NOT_APPROVED, -8781810);
        STAMP_COLORS.put(PredefinedStampType.INITIAL_HERE, -13491091);
        STAMP_COLORS.put(PredefinedStampType.SIGN_HERE, -11010038);
        STAMP_COLORS.put(PredefinedStampType.WITNESS, -3563453);
        STAMP_COLORS.put(PredefinedStampType.ACCEPTED, -13281254);
        STAMP_COLORS.put(PredefinedStampType.REJECTED, -8781810);
        // Color.rgb yields a fully opaque color, so CUSTOM stamps get a solid gray when no color
        // is set.
        STAMP_COLORS.put(PredefinedStampType.CUSTOM, Color.rgb(66, 66, 66));
    }

    /**
     * Resolves in three steps: an explicit annotation color wins; otherwise the table entry for
     * the stamp's predefined type is used; types missing from the table get the final constant.
     */
    public static int getStampColor(final StampAnnotation stampAnnotation) {

        // Color.TRANSPARENT is 0, so a stamp deliberately colored fully transparent is treated the
        // same as one with no color.
        if (stampAnnotation.getColor() != Color.TRANSPARENT) {
            return stampAnnotation.getColor();
        }

        final PredefinedStampType type = PredefinedStampType.fromStampType(stampAnnotation.getStampType());
        if (STAMP_COLORS.containsKey(type)) {
            return STAMP_COLORS.get(type);
        }
        return -15459505;
    }

    /**
     * Builds a closed eight-vertex check mark inside a 100-by-100 unit box; callers must scale or
     * transform it to the stamp bounds.
     */
    public static Path createCheckPath() {
        Path path = new Path();
        path.moveTo(15.51F, 50.08F);
        path.lineTo(5.5F, 43.47F);
        path.lineTo(30.7F, 6.52F);
        path.lineTo(60.07F, 45.67F);
        path.lineTo(95.49F, 84.17F);
        path.lineTo(78.69F, 93.38F);
        path.lineTo(30.7F, 32.84F);
        path.lineTo(21.1F, 56.53F);
        path.close();

        return path;
    }

    /**
     * Builds a closed twelve-vertex cross in the same 100-unit box as the check mark, with its
     * arms meeting around (49.5, 49.5).
     */
    public static Path createCrossPath() {
        Path path = new Path();
        path.moveTo(6.5F, 20.01F);
        path.lineTo(37.21F, 49.5F);
        path.lineTo(6.5F, 80.21F);
        path.lineTo(18.79F, 92.5F);
        path.lineTo(49.5F, 61.79F);
        path.lineTo(80.21F, 92.5F);
        path.lineTo(92.5F, 80.21F);
        path.lineTo(61.79F, 49.5F);
        path.lineTo(92.5F, 20.01F);
        path.lineTo(80.21F, 6.5F);
        path.lineTo(49.5F, 37.21F);
        path.lineTo(18.79F, 6.5F);
        path.close();

        return path;
    }

    public static Path createRibbonPath(RectF bounds, float rX, float rY, float borderWidth) {

        // The ribbon points to the left: its tip sits at (left, centerY), the notch is a fifth of the
        // width in, and the right side has rounded corners. With a border, the outline is built as
        // a filled band of the given width instead of a single shape.

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        // The radii are clamped to half the width and half the height so the two rounded corners
        // cannot overlap; for bounds 0,0,100,40 with rX 60, rx becomes 50.
        float rx = GeometryUtils.clamp(rX, 0.f, (right - left) / 2);
        float ry = GeometryUtils.clamp(rY, 0.f, (bottom - top) / 2);
        // Example: for bounds 0,0,100,40 the notch is 20 wide and the tip lies at (0, 20).
        float notchWidth = bounds.width() / 5.0f;
        float centerY = bounds.top + (bottom - top) / 2f;

        Path rect = new Path();
        // Winding fill keeps the two border subpaths of the else branch filled where they overlap,
        // instead of cancelling each other out there.
        rect.setFillType(Path.FillType.WINDING);

        if (borderWidth == 0) {
            rect.moveTo(left, centerY);
            rect.lineTo(left + notchWidth, top);
            rect.lineTo(right - rx, top);
            rect.rQuadTo(rx, 0, rx, ry);
            rect.lineTo(right, bottom - ry);
            rect.rQuadTo(0, ry, -rx, ry);
            rect.lineTo(left + notchWidth, bottom);
            // Back to the tip.
            rect.lineTo(left, centerY);
            rect.close();
        } else {
            Path centerLines = new Path();

            // Horizontal width of the diagonal band, scaled by sqrt(2).
            double sqrt2 = Math.sqrt(2.0d);
            // With borderWidth 2, border is about 2.83, so the inner chevron edge runs from (left
            // + notchWidth + 2.83, top) to (left + 2.83, centerY).
            double border = borderWidth * sqrt2;

            // First subpath: a chevron band between the outer tip edges and an inner edge shifted
            // right by border.
            centerLines.moveTo(left, centerY);
            centerLines.lineTo(left + notchWidth, top);
            centerLines.lineTo(left + notchWidth + (float) border, top);
            centerLines.lineTo((float) border + left, centerY);
            centerLines.lineTo(left + notchWidth + (float) border, bottom);
            centerLines.lineTo(left + notchWidth, bottom);
            // Back to the tip.
            centerLines.lineTo(left, centerY);
            centerLines.close();

            Path leftLines = new Path();
            // Second subpath: the outer top, right and bottom edges, then back along an outline
            // inset by borderWidth, which forms the frame of the body to the right of the notch.
            leftLines.moveTo(left + notchWidth, top);
            // Top right
            leftLines.lineTo(right - rx, top);
            leftLines.rQuadTo(rx, 0f, rx, ry);
            // Bottom right
            leftLines.lineTo(right, bottom - ry);
            leftLines.rQuadTo(0f, ry, -rx, ry);
            // Bottom line
            leftLines.lineTo(left + notchWidth, bottom);
            // Inner outline
            leftLines.lineTo(left + notchWidth, bottom - borderWidth);
            // This x reduces to right - rx, so the inner bottom edge ends at the same x where the
            // outer corner begins, and the inner curve then uses radius rx - borderWidth.
            leftLines.lineTo((right - borderWidth) - (rx - borderWidth), bottom - borderWidth);
            // Bottom right
            leftLines.rQuadTo(rx - borderWidth, 0f, rx - borderWidth, -(ry - borderWidth));
            // This y reduces to top + ry, the same height at which the outer top-right corner
            // curve begins.
            leftLines.lineTo(right - borderWidth, top + borderWidth + (ry - borderWidth));
            // Top right
            leftLines.rQuadTo(0f, -(ry - borderWidth), -(rx - borderWidth), -(ry - borderWidth));
            // Back to the notch
            leftLines.lineTo(left + notchWidth, top + borderWidth);
            leftLines.lineTo(left + notchWidth, top);
            leftLines.close();

            rect.addPath(centerLines);
            rect.addPath(leftLines);
        }

        return rect;
    }

    /**
     * Uses the title when it is non-null and non-empty, otherwise the stamp type's name, otherwise
     * an empty string.
     */
    public static String getStampText(final StampAnnotation stampAnnotation) {

        String text;
        if (stampAnnotation.getTitle() != null && !stampAnnotation.getTitle().isEmpty()) {
            text = stampAnnotation.getTitle();
        } else if (stampAnnotation.getStampType() != null) {
            text = stampAnnotation.getStampType().getName();
        } else {
            text = "";
        }
        // Uppercasing follows the device locale, so the same title can produce different text on
        // devices set to different locales.
        return text.toUpperCase(Locale.getDefault());
    }

    /**
     * Divides pixels by the display density; at density 2, 100 px becomes 50.
     */
    private static float toDp(final DisplayMetrics displayMetrics, final float density) {
        return density / displayMetrics.density;
    }

    /**
     * Inverse of toDp: multiplies by the density, so 50 becomes 100 px at density 2.
     */
    private static float toPx(final DisplayMetrics displayMetrics, final float pixels) {
        return pixels * displayMetrics.density;
    }

    /**
     * Measures the largest font size for the text that fits into the given width and height.
     */
    public static float measureTextSize(final String text, final Paint paint, final float minWidth, final float minHeight, final DisplayMetrics displayMetrics) {

        // The box is converted to dp before fitting and the fitted size back to pixels, so the
        // fitter works in density-independent units.
        final float minWidthPt = toDp(displayMetrics, minWidth);
        final float minHeightPt = toDp(displayMetrics, minHeight);

        final float maxFontSize = TextSizeFitter.fitFontSize(text, paint, minWidthPt, minHeightPt, false, false);
        return toPx(displayMetrics, maxFontSize);
    }

    /**
     * Try to fit the rectangle around measured text.
     */
    public static void fitRectToText(final String text, final RectF rect, final Paint paint) {

        final Rect props = new Rect();
        paint.getTextBounds(text, 0, text.length(), props);

        // Each inset is half the spare space on its axis, floored at 0 and truncated to int, so
        // the rect only ever shrinks and stays centered, and the passed rect is modified in place;
        // a 200-by-100 rect with 120-by-30 text gives insets 40 and 35, leaving 120 by 30.
        final int xOffset = (int) Math.max(0, (rect.width() - props.width()) / 2.f);
        final int yOffset = (int) Math.max(0, (rect.height() - props.height()) / 2.f);
        rect.inset(xOffset, yOffset);
    }
}
