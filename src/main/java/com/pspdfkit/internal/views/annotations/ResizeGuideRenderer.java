/*
 * Draws a dashed guide line while an annotation is being resized, and snaps the resize onto that
 * line when the drag comes close to it. handleResize records the dragged handle and may adjust the
 * resized bounds, first along the corner-to-corner diagonal and then toward a square shape for
 * edge handles. The caller then uses updateGuide to rebuild the line from the handle points of the
 * resize view, and draw to paint it. The active handle and the guide path are shared between these
 * calls, so updateGuide draws nothing until handleResize has set a handle, and clearGuide resets
 * both.
 */
package com.pspdfkit.internal.views.annotations;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.configuration.theming.AnnotationSelectionStyle;
import com.pspdfkit.internal.utilities.ConfigurationUtils;
import com.pspdfkit.internal.utilities.GeometryUtils;

/**
 * Renders the guide line for the current resize operation.
 */
public class ResizeGuideRenderer {

    /**
     * Supplies the handle points and the zoom scale, and is invalidated whenever the guide path
     * changes so the new line is drawn.
     */
    private final AnnotationResizeView resizeView;
    private final Paint paint;
    /**
     * Length added at each end of the guide line, taken from the selection theme.
     */
    private final float guideInset;
    /**
     * Snap distance in screen units; it is divided by the zoom scale before use, so an allowance
     * of 8 at zoom 2 means 4 units in page space.
     */
    private final float snapAllowance;

    /**
     * The active resize handle currently being operated on.
     */
    @Nullable
    private AnnotationResizeView.HandlePosition activeHandle;

    /**
     * Null means there is no guide to draw; rebuildPath sets it and clearGuide resets it.
     */
    @Nullable
    private Path guidePath;

    /**
     * DIAGONAL_TOP_LEFT is used for the top-left and bottom-right corner handles, and
     * DIAGONAL_TOP_RIGHT for the other two corners.
     */
    public enum GuideOrientation {
        NONE,
        VERTICAL,
        HORIZONTAL,
        DIAGONAL_TOP_LEFT,
        DIAGONAL_TOP_RIGHT
    }

    public ResizeGuideRenderer(AnnotationResizeView resizeView, PdfConfiguration configuration) {
        final AnnotationSelectionStyle annotationSelectionStyle = ConfigurationUtils.getAnnotationThemeConfiguration();
        this.resizeView = resizeView;
        snapAllowance = configuration.getResizeGuideSnapAllowance();

        guideInset = annotationSelectionStyle.guideLineIncrease;
        paint = new Paint();
        paint.setColor(annotationSelectionStyle.guideLineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(annotationSelectionStyle.guideLineWidth);

        // The dash intervals are copied into a float array because DashPathEffect takes a
        // primitive array; Android expects an even count of at least two entries.
        float[] pathEffect = new float[configuration.getGuideLineIntervals().size()];
        for (int i = 0; i < configuration.getGuideLineIntervals().size(); i++) {
            pathEffect[i] = configuration.getGuideLineIntervals().get(i);
        }
        paint.setPathEffect(new DashPathEffect(pathEffect, 0));
    }

    public void draw(Canvas canvas) {
        if (guidePath == null) {
            return;
        }
        canvas.drawPath(guidePath, paint);
    }

    /**
     * Invalidates the view so a guide that was on screen disappears on the next draw.
     */
    public void clearGuide() {
        activeHandle = null;
        guidePath = null;
        resizeView.invalidate();
    }

    public void updateGuide() {
        rebuildPath();
    }

    /**
     * Does nothing until handleResize has set an active handle; returns early so no guide is built
     * before a drag starts.
     */
    private void rebuildPath() {

        if (activeHandle == null) {
            return;
        }

        final Pair<Point, Point> endpoints = getGuideEndpoints(activeHandle);
        // A missing handle point means no guide line can be placed, so any old guide is removed
        // instead of being left at a stale position.
        if (endpoints == null || endpoints.first == null || endpoints.second == null) {
            clearGuide();
            resizeView.invalidate();
            return;
        }

        // Extend the guide line on both sides
        int startX = endpoints.first.x;
        int startY = endpoints.first.y;
        int endX = endpoints.second.x;
        int endY = endpoints.second.y;
        // A vertical guide is lengthened in y and a horizontal one in x; a diagonal is lengthened
        // along its own slope.
        switch (getGuideOrientation(activeHandle)) {
            case VERTICAL:
                startY -= guideInset;
                endY += guideInset;
                break;
            case HORIZONTAL:
                startX -= guideInset;
                endX += guideInset;
                break;
            case DIAGONAL_TOP_LEFT:
            case DIAGONAL_TOP_RIGHT: {
                final float slope = (float) (endpoints.second.y - endpoints.first.y) / (endpoints.second.x - endpoints.first.x);
                // Makes the extension point outward whichever endpoint lies further left, so the
                // line always grows rather than shrinks.
                final int directionMultiplier = (startX >= endX) ? -1 : 1;
                startX -= directionMultiplier * guideInset;
                endX += directionMultiplier * guideInset;
                // Both y values are recomputed from the slope so the lengthened ends stay on the
                // same line. For endpoints (0,0) and (100,50) with an inset of 10, the slope is
                // 0.5 and the line runs from (-10,-5) to (110,55).
                startY = (int) (startY + (startX - endpoints.first.x) * slope);
                endY = (int) (endpoints.first.y + (endX - endpoints.first.x) * slope);
                break;
            }
        }

        guidePath = new Path();
        guidePath.moveTo(startX, startY);
        guidePath.lineTo(endX, endY);
        resizeView.invalidate();
    }

    /**
     * Only the four edge-center handles give a HORIZONTAL or VERTICAL orientation, so only they
     * reach the adjustment below. When width and height differ by less than the allowance, one
     * edge is moved by that difference to make the shape square. Example: width 100, height 95,
     * allowance 8, zoom 1 gives a difference of 5, so the top or bottom edge is moved by 5.
     */
    private boolean snapToGuideLine(final AnnotationResizeView.HandlePosition activeHandle, ResizeBounds resizeBounds, RectF boundsToSnap) {

        final GuideOrientation orientation = getGuideOrientation(activeHandle);
        if (orientation != GuideOrientation.HORIZONTAL && orientation != GuideOrientation.VERTICAL) {
            // Diagonal snap is handled separately. Other operation will be left un-snapped.
            return false;
        }

        // Change to 1:1 aspect ratio if we snap the annotation bounds to the guideline
        final RectF guidedRect = resizeBounds.getResizedBounds();
        float difference = Math.abs(resizeBounds.getWidth() - resizeBounds.getHeight());
        if (difference < snapAllowance / resizeView.getZoomScale()) {
            if (resizeBounds.getWidth() < resizeBounds.getHeight()) {
                // Here width is smaller, so only the left or right center handle can widen the
                // shape; a top or bottom handle returns false.
                switch (activeHandle) {
                    case TOP_LEFT:
                    case BOTTOM_LEFT:
                    case CENTER_LEFT:
                        // Change the aspect ratio to width = height by adjusting the left edge
                        guidedRect.left -= difference;
                        break;
                    case BOTTOM_RIGHT:
                    case TOP_RIGHT:
                    case CENTER_RIGHT:
                        // Change the aspect ratio to width = height by adjusting the right edge
                        guidedRect.right += difference;
                        break;
                    default:
                        return false;
                }
            } else {
                switch (activeHandle) {
                    case TOP_LEFT:
                    case TOP_RIGHT:
                    case TOP_CENTER:
                        // Change the aspect ratio to width = height by adjusting the top edge
                        guidedRect.top += difference;
                        break;
                    case BOTTOM_RIGHT:
                    case BOTTOM_LEFT:
                    case BOTTOM_CENTER:
                        // Change the aspect ratio to width = height by adjusting the bottom edge
                        guidedRect.bottom -= difference;
                        break;
                    default:
                        return false;
                }
            }

            // Check for additional bound collision and correct the aspect ratio again
            if (snapToBounds(activeHandle, resizeBounds, boundsToSnap)) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * For a corner handle, the first point is the opposite corner and the second is the dragged
     * corner. For an edge handle, the line runs through the two center handles of the other axis.
     */
    @Nullable
    private Pair<Point, Point> getGuideEndpoints(AnnotationResizeView.HandlePosition activeHandle) {
        Point point0 = null;
        Point point1 = null;

        if (activeHandle == null) {
            return null;
        }

        switch (activeHandle) {
            case BOTTOM_RIGHT:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.TOP_LEFT);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.BOTTOM_RIGHT);
                break;
            case TOP_LEFT:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.BOTTOM_RIGHT);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.TOP_LEFT);
                break;
            case TOP_RIGHT:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.BOTTOM_LEFT);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.TOP_RIGHT);
                break;
            case BOTTOM_LEFT:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.TOP_RIGHT);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.BOTTOM_LEFT);
                break;
            case CENTER_RIGHT:
            case CENTER_LEFT:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.TOP_CENTER);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.BOTTOM_CENTER);
                break;
            case BOTTOM_CENTER:
            case TOP_CENTER:
                point0 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.CENTER_LEFT);
                point1 = resizeView.getHandlePoint(AnnotationResizeView.HandlePosition.CENTER_RIGHT);
                break;
        }

        if (point0 == null || point1 == null) {
            return null;
        }

        return new Pair<>(point0, point1);
    }

    /**
     * Returns true if a snap was applied, false otherwise.
     */
    public boolean handleResize(@NonNull RectF boundsOnPage,
                                @NonNull AnnotationResizeView.HandlePosition handlePosition,
                                @NonNull RectF originalBoundsOnPage,
                                @NonNull RectF originalGuideRect,
                                @NonNull RectF guideRect,
                                boolean canResizeAreaExpandOutsideSourceAnnotationBounds,
                                float originalWidth, float originalHeight) {
        // Skip snapping if the dimensions have not actually changed.
        final ResizeBounds resizeBounds = new ResizeBounds(originalBoundsOnPage, boundsOnPage);
        // Stored before the size check, so a later updateGuide draws the guide for this handle
        // even when no snap happens.
        activeHandle = handlePosition;
        boolean handled = false;
        // Diagonal snapping is tried first. The square snap is used only when the diagonal did not
        // snap and the area may not grow beyond the source bounds.
        if (resizeBounds.getWidth() != originalWidth || resizeBounds.getHeight() != originalHeight) {
            // Snap may be applied and modifies the guidedRect
            handled = snapDiagonal(handlePosition, originalGuideRect, resizeBounds, guideRect, canResizeAreaExpandOutsideSourceAnnotationBounds);
            if (!handled && !canResizeAreaExpandOutsideSourceAnnotationBounds) {
                // Snap may be applied and modifies the guidedRect of the source bounds.
                handled = snapToGuideLine(handlePosition, resizeBounds, guideRect);
            }
        }
        return handled;
    }

    /**
     * Snaps a diagonal resize to the diagonal line through the dragged handle and its opposite corner.
     *
     * @param activeHandle                            The handle currently being dragged
     * @param originalGuideRect                       Original bounds of the guide rect
     * @param resizeBounds                            The current resize bounds
     * @param guideRect                               The bounds the snapped result is kept within
     * @param canResizeAreaExpandOutsideSourceBounds, Allow line snapping to exceed original bounds of guide line
     * @return true if a snap has occurred, in which case the resized bounds are modified
     */
    private boolean snapDiagonal(AnnotationResizeView.HandlePosition activeHandle,
                                 @NonNull RectF originalGuideRect,
                                 @NonNull ResizeBounds resizeBounds,
                                 @NonNull RectF guideRect,
                                 boolean canResizeAreaExpandOutsideSourceBounds) {

        final GuideOrientation orientation = getGuideOrientation(activeHandle);
        if (orientation != GuideOrientation.DIAGONAL_TOP_LEFT && orientation != GuideOrientation.DIAGONAL_TOP_RIGHT) {
            return false;
        }

        final float xA, yA, xB, yB, xO, yO, slope, yIntercept;

        final RectF guidedRect = resizeBounds.getResizedBounds();
        // Do not allow snapping if the height to width ratios are too big
        float width = Math.abs(originalGuideRect.width());
        float height = Math.abs(originalGuideRect.height());
        if (!canResizeAreaExpandOutsideSourceBounds) {
            float ratio = width > height ? width / height : height / width;
            if (ratio >= 3) {
                return false;
            }
        }

        // A is the dragged corner of the original rectangle, O is its opposite corner, and B is
        // where the dragged corner is now; the guide is the line through A and O.
        switch (activeHandle) {
            case TOP_LEFT:
                xA = originalGuideRect.left;
                yA = originalGuideRect.top;
                xB = resizeBounds.getLeft();
                yB = resizeBounds.getTop();
                xO = originalGuideRect.right;
                yO = originalGuideRect.bottom;
                break;
            case BOTTOM_RIGHT:
                xA = originalGuideRect.right;
                yA = originalGuideRect.bottom;
                xB = resizeBounds.getRight();
                yB = resizeBounds.getBottom();
                xO = originalGuideRect.left;
                yO = originalGuideRect.top;
                break;
            case TOP_RIGHT:
                xA = originalGuideRect.right;
                yA = originalGuideRect.top;
                xB = resizeBounds.getRight();
                yB = resizeBounds.getTop();
                xO = originalGuideRect.left;
                yO = originalGuideRect.bottom;
                break;
            case BOTTOM_LEFT:
                xA = originalGuideRect.left;
                yA = originalGuideRect.bottom;
                xB = resizeBounds.getLeft();
                yB = resizeBounds.getBottom();
                xO = originalGuideRect.right;
                yO = originalGuideRect.top;
                break;
            default:
                return false;
        }

        // Line slope
        slope = (yO - yA) / (xO - xA);
        yIntercept = yO - slope * xO;

        // Distance from the dragged corner to the guide line. Snap when it is close enough.
        if (GeometryUtils.distanceToLine(xA, yA, xB, yB, xO, yO) < (canResizeAreaExpandOutsideSourceBounds ? Float.MAX_VALUE : snapAllowance) / resizeView.getZoomScale()) {
            // Vertical gap between the line and B at x equal to xB; in the example above, B at
            // (120,58) lies on the line at y 60, giving dy 2, which is added to the bottom.
            float dy = (slope * xB + yIntercept) - yB;
            // Modify the bounds by changing just one dimension (y).
            switch (activeHandle) {
                case TOP_LEFT:
                case TOP_RIGHT:
                    guidedRect.top += dy;
                    break;
                case BOTTOM_LEFT:
                case BOTTOM_RIGHT:
                    guidedRect.bottom += dy;
                    break;
                default:
                    return false;
            }
            // Keep the snapped bounds within the given guide bounds
            snapToBounds(activeHandle, resizeBounds, guideRect);
            return true;
        }
        return false;
    }

    /**
     * For a corner handle, the corner that has passed the top or bottom edge of guideRect is moved
     * to where the rectangle's diagonal meets that edge, and the method returns at once. For an
     * edge-center handle, each side that lies outside guideRect is set from guideRect. Values are
     * written as the new coordinate minus the matching original edge.
     */
    private boolean snapToBounds(AnnotationResizeView.HandlePosition activeHandle, ResizeBounds resizeBounds, RectF guideRect) {
        boolean isSnappedToBoundary = false;
        final RectF originalBounds = resizeBounds.getOriginalBounds();
        final RectF resizedBounds = resizeBounds.getResizedBounds();
        switch (activeHandle) {
            case BOTTOM_LEFT: {
                // This branch runs only when the bottom lies above the bottom of guideRect; corner
                // handles never test the left or right sides.
                if (resizeBounds.getBottom() < guideRect.bottom) {
                    final PointF cornerPoint = GeometryUtils.getLineIntersection(resizeBounds.getRight(), resizeBounds.getTop(), resizeBounds.getLeft(), resizeBounds.getBottom(),
                            guideRect.left, guideRect.bottom, guideRect.right, guideRect.bottom);
                    resizedBounds.bottom = cornerPoint.y - originalBounds.bottom;
                    resizedBounds.left = cornerPoint.x - originalBounds.left;
                    return true;
                }
                break;
            }
            case BOTTOM_RIGHT: {
                if (resizeBounds.getBottom() < guideRect.bottom) {
                    final PointF cornerPoint = GeometryUtils.getLineIntersection(resizeBounds.getLeft(), resizeBounds.getTop(), resizeBounds.getRight(), resizeBounds.getBottom(),
                            guideRect.left, guideRect.bottom, guideRect.right, guideRect.bottom);
                    resizedBounds.bottom = cornerPoint.y - originalBounds.bottom;
                    resizedBounds.right = cornerPoint.x - originalBounds.right;
                    return true;
                }
                break;
            }
            case TOP_LEFT: {
                if (resizeBounds.getTop() > guideRect.top) {
                    final PointF cornerPoint = GeometryUtils.getLineIntersection(resizeBounds.getLeft(), resizeBounds.getTop(), resizeBounds.getRight(), resizeBounds.getBottom(),
                            guideRect.left, guideRect.top, guideRect.right, guideRect.top);
                    resizedBounds.top = cornerPoint.y - originalBounds.top;
                    resizedBounds.left = cornerPoint.x - originalBounds.left;
                    return true;
                }
                break;
            }
            case TOP_RIGHT: {
                if (resizeBounds.getTop() > guideRect.top) {
                    final PointF cornerPoint = GeometryUtils.getLineIntersection(resizeBounds.getRight(), resizeBounds.getTop(), resizeBounds.getLeft(), resizeBounds.getBottom(),
                            guideRect.left, guideRect.top, guideRect.right, guideRect.top);
                    resizedBounds.top = cornerPoint.y - originalBounds.top;
                    resizedBounds.right = cornerPoint.x - originalBounds.right;
                    return true;
                }
                break;
            }
            case TOP_CENTER:
            case BOTTOM_CENTER:
            case CENTER_LEFT:
            case CENTER_RIGHT:
                // Top, bottom and left are all checked in turn, but an out-of-range right side
                // returns at once after its own update.
                if (resizeBounds.getTop() > guideRect.top) {
                    resizedBounds.top = guideRect.top - originalBounds.top;
                    isSnappedToBoundary = true;
                }
                if (resizeBounds.getBottom() < guideRect.bottom) {
                    resizedBounds.bottom = guideRect.bottom - originalBounds.bottom;
                    isSnappedToBoundary = true;
                }
                if (resizeBounds.getLeft() < guideRect.left) {
                    resizedBounds.left = guideRect.left - originalBounds.left;
                    isSnappedToBoundary = true;
                }
                if (resizeBounds.getRight() > guideRect.right) {
                    resizedBounds.right = guideRect.right - originalBounds.right;
                    return true;
                }
        }

        return isSnappedToBoundary;
    }

    /**
     * Retrieves the proper orientation for the guide based on the active handle being dragged
     */
    @NonNull
    private GuideOrientation getGuideOrientation(AnnotationResizeView.HandlePosition handle) {
        // A null handle and any handle not listed below both give NONE, which makes both snap
        // methods return false.
        if (handle == null) {
            return GuideOrientation.NONE;
        }
        switch (handle) {
            case BOTTOM_RIGHT:
            case TOP_LEFT:
                return GuideOrientation.DIAGONAL_TOP_LEFT;
            case TOP_RIGHT:
            case BOTTOM_LEFT:
                return GuideOrientation.DIAGONAL_TOP_RIGHT;
            case CENTER_LEFT:
            case CENTER_RIGHT:
                return GuideOrientation.VERTICAL;
            case BOTTOM_CENTER:
            case TOP_CENTER:
                return GuideOrientation.HORIZONTAL;
        }
        // Fallback.
        return GuideOrientation.NONE;
    }

}
