// Stand-in for the SDK's selection layout over a page: the selected annotations' common box (view
// coordinates) with its scale handles. Dragging a handle moves the edges that handle frees (the
// selection state locks the others; the guide renderer snaps the box to its first aspect ratio or a
// square); each annotation's box is scaled with the selection, no smaller than its minimum size, and
// written back on every move, its lines or points scaled with it. Dragging the selection's body moves
// the annotations by the drag.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.utils.Size;

import java.util.ArrayList;
import java.util.List;

public class AnnotationResizeView extends View {
    public enum HandlePosition {
        TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT, ROTATION
    }

    private final PageView pageView;
    private final com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller;
    private final float handleRadius;
    private final List<Annotation> annotations = new ArrayList<>();
    private ResizeSelectionState state = ResizeSelectionState.Companion.createEmpty();
    private final ResizeGuideRenderer guideRenderer;
    private HandlePosition activeHandle;
    /** Where a drag of the selection's body started (view coordinates); null when none is under way. */
    private PointF moveFrom;
    /** Each annotation's geometry when the drag started. */
    private final java.util.Map<Annotation, DragStart> dragStart = new java.util.HashMap<>();

    /** An annotation's box, ink lines and points (PDF coordinates) at a drag's start. */
    private static final class DragStart {
        final RectF box;
        final List<List<PointF>> lines;
        final List<PointF> points;

        DragStart(Annotation annotation) {
            box = annotation.getBoundingBox();
            lines = annotation instanceof com.pspdfkit.annotations.InkAnnotation
                    ? ((com.pspdfkit.annotations.InkAnnotation) annotation).getLines() : java.util.Collections.emptyList();
            points = com.pspdfkit.internal.utilities.AnnotationPropertySupport.getAnnotationPoints(annotation);
        }
    }

    public AnnotationResizeView(Context context, PageView pageView, com.pspdfkit.ui.special_mode.controller.AnnotationEditingController controller) {
        super(context);
        this.pageView = pageView;
        this.controller = controller;
        handleRadius = 24 * context.getResources().getDisplayMetrics().density;
        guideRenderer = new ResizeGuideRenderer(this, controller.getConfiguration());
    }

    public List<Annotation> getSelectedAnnotations() { return new ArrayList<>(annotations); }

    private float scaleHandleDrawableInitialRotation;
    private float scaleHandleDrawableRotation;

    /** The annotation's rotation when selected, in degrees: the scale handles are drawn turned by it. */
    public float getScaleHandleDrawableInitialRotation() { return scaleHandleDrawableInitialRotation; }

    public void setScaleHandleDrawableInitialRotation(float rotation) { scaleHandleDrawableInitialRotation = rotation; }

    /** The rotation of the drag in progress, in degrees, added to the initial one. */
    public float getScaleHandleDrawableRotation() { return scaleHandleDrawableRotation; }

    public void setScaleHandleDrawableRotation(float rotation) { scaleHandleDrawableRotation = rotation; }

    /** Redraws the scale handles at their current rotation. */
    public void refreshScaleHandles() { invalidate(); }

    /** The child's box in this view's coordinates, written into out. */
    public android.graphics.Rect getChildBoundingBox(View child, android.graphics.Rect out) {
        out.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        return out;
    }

    public void setSelectedAnnotations(List<Annotation> selected) {
        annotations.clear();
        annotations.addAll(selected);
        state = ResizeSelectionState.Companion.createEmpty();
    }

    private Matrix pdfToView() {
        Matrix matrix = new Matrix();
        pageView.getPdfToViewTransformation(matrix);
        return matrix;
    }

    /** The selected annotations' common box in view coordinates. */
    public RectF getSelectionBounds() {
        RectF bounds = null;
        Matrix matrix = pdfToView();
        for (Annotation annotation : annotations) {
            RectF box = annotation.getBoundingBox();
            MatrixPointUtils.mapRect(box, matrix);
            if (bounds == null) bounds = box;
            else bounds.union(box);
        }
        return bounds == null ? new RectF() : bounds;
    }

    public android.graphics.Point getHandlePoint(HandlePosition handle) {
        RectF b = getSelectionBounds();
        switch (handle) {
            case TOP_LEFT: return new android.graphics.Point(Math.round(b.left), Math.round(b.top));
            case TOP_CENTER: return new android.graphics.Point(Math.round(b.centerX()), Math.round(b.top));
            case TOP_RIGHT: return new android.graphics.Point(Math.round(b.right), Math.round(b.top));
            case CENTER_LEFT: return new android.graphics.Point(Math.round(b.left), Math.round(b.centerY()));
            case CENTER_RIGHT: return new android.graphics.Point(Math.round(b.right), Math.round(b.centerY()));
            case BOTTOM_LEFT: return new android.graphics.Point(Math.round(b.left), Math.round(b.bottom));
            case BOTTOM_CENTER: return new android.graphics.Point(Math.round(b.centerX()), Math.round(b.bottom));
            case BOTTOM_RIGHT: return new android.graphics.Point(Math.round(b.right), Math.round(b.bottom));
            default: return new android.graphics.Point(Math.round(b.centerX()), Math.round(b.top - 2 * handleRadius));
        }
    }

    /** View pixels per PDF point of the page. */
    public float getZoomScale() { return pdfToView().mapRadius(1f); }

    /** Draws the resize guide over the page. */
    public void drawGuides(android.graphics.Canvas canvas) { guideRenderer.draw(canvas); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (annotations.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (HandlePosition handle : HandlePosition.values()) {
                    if (handle == HandlePosition.ROTATION) continue;
                    android.graphics.Point p = getHandlePoint(handle);
                    if (Math.hypot(p.x - event.getX(), p.y - event.getY()) <= handleRadius) {
                        state = ResizeSelectionState.Companion.createForScaleHandle(handle, getSelectionBounds(), annotations);
                        activeHandle = handle;
                        startDrag();
                        return true;
                    }
                }
                if (!getSelectionBounds().contains(event.getX(), event.getY())) return false;
                moveFrom = new PointF(event.getX(), event.getY());
                startDrag();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (moveFrom != null) moveBy(event.getX() - moveFrom.x, event.getY() - moveFrom.y);
                else if (state.isEditHandleActive()) resizeTo(event.getX(), event.getY());
                else return false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveFrom = null;
                    state = ResizeSelectionState.Companion.createEmpty();
                    guideRenderer.clearGuide();
                    controller.stopRecording();
                    controller.showEditedAnnotationPositionOnThePage(pageView.getState().getPageIndex());
                }
                return true;
            default:
                moveFrom = null;
                state = ResizeSelectionState.Companion.createEmpty();
                return true;
        }
    }

    private void startDrag() {
        dragStart.clear();
        for (Annotation annotation : annotations) dragStart.put(annotation, new DragStart(annotation));
        controller.startRecording();
    }

    /** Moves each annotation from where the drag started by the drag (view pixels). */
    private void moveBy(float dx, float dy) {
        Matrix matrix = pdfToView();
        for (Annotation annotation : annotations) {
            RectF box = new RectF(dragStart.get(annotation).box);
            MatrixPointUtils.mapRect(box, matrix);
            box.offset(dx, dy);
            MatrixPointUtils.unmapRect(box, matrix);
            place(annotation, new RectF(box.left, box.bottom, box.right, box.top));
        }
        invalidate();
    }

    /** Gives the annotation the box (PDF coordinates), its ink lines or points taken from its box at the drag's start to it. */
    private void place(Annotation annotation, RectF box) {
        DragStart start = dragStart.get(annotation);
        RectF from = new RectF(start.box);
        from.sort();
        RectF to = new RectF(box);
        to.sort();
        Matrix fromTo = new Matrix();
        fromTo.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
        List<PointF> points = new ArrayList<>();
        for (PointF point : start.points) points.add(mapped(point, fromTo));
        if (annotation instanceof com.pspdfkit.annotations.InkAnnotation) {
            List<List<PointF>> lines = new ArrayList<>();
            for (List<PointF> line : start.lines) {
                List<PointF> scaledLine = new ArrayList<>();
                for (PointF point : line) scaledLine.add(mapped(point, fromTo));
                lines.add(scaledLine);
            }
            ((com.pspdfkit.annotations.InkAnnotation) annotation).setLines(lines);
        } else if (annotation instanceof com.pspdfkit.annotations.LineAnnotation && points.size() == 2) {
            ((com.pspdfkit.annotations.LineAnnotation) annotation).setPoints(points.get(0), points.get(1));
        } else if (annotation instanceof com.pspdfkit.annotations.PolylineAnnotation) {
            ((com.pspdfkit.annotations.PolylineAnnotation) annotation).setPoints(points);
        } else if (annotation instanceof com.pspdfkit.annotations.PolygonAnnotation) {
            ((com.pspdfkit.annotations.PolygonAnnotation) annotation).setPoints(points);
        }
        annotation.setBoundingBox(box);
    }

    private static PointF mapped(PointF point, Matrix matrix) {
        float[] xy = {point.x, point.y};
        matrix.mapPoints(xy);
        return new PointF(xy[0], xy[1]);
    }

    private void resizeTo(float x, float y) {
        RectF from = new RectF(state.getSelectionBoundingBox());
        RectF to = new RectF(from);
        if (!state.isLockLeft()) to.left = Math.min(x, from.right);
        if (!state.isLockRight()) to.right = Math.max(x, from.left);
        if (!state.isLockTop()) to.top = Math.min(y, from.bottom);
        if (!state.isLockBottom()) to.bottom = Math.max(y, from.top);
        Matrix matrix = pdfToView();
        snapToGuides(from, to, matrix);
        for (Annotation annotation : annotations) {
            RectF original = state.getOriginalBoundingBox(annotation);
            if (original == null) continue;
            RectF box = new RectF(original);
            MatrixPointUtils.mapRect(box, matrix);
            // Same place and share of the selection box as before the resize.
            float sx = from.width() == 0 ? 1 : to.width() / from.width();
            float sy = from.height() == 0 ? 1 : to.height() / from.height();
            RectF scaled = new RectF(to.left + (box.left - from.left) * sx, to.top + (box.top - from.top) * sy,
                    to.left + (box.right - from.left) * sx, to.top + (box.bottom - from.top) * sy);
            MatrixPointUtils.unmapRect(scaled, matrix);
            Size min = state.getMinSizeForResizing(annotation);
            if (min != null) {
                if (scaled.width() < min.width) {
                    if (state.isLockLeft()) scaled.right = scaled.left + min.width; else scaled.left = scaled.right - min.width;
                }
                if (scaled.height() < min.height) {
                    // Sorted PDF rect: top is the smaller y here, the page's lower edge.
                    if (state.isLockBottom()) scaled.bottom = scaled.top + min.height; else scaled.top = scaled.bottom - min.height;
                }
            }
            place(annotation, new RectF(scaled.left, scaled.bottom, scaled.right, scaled.top));
        }
        invalidate();
    }

    /** Lets the guide renderer snap the new box (view coordinates, changed in place) on the page. */
    private void snapToGuides(RectF from, RectF to, Matrix matrix) {
        RectF original = pdfBox(from, matrix);
        RectF resized = pdfBox(to, matrix);
        RectF offsets = new RectF(resized.left - original.left, resized.top - original.top,
                resized.right - original.right, resized.bottom - original.bottom);
        com.pspdfkit.utils.Size page = pageView.getPageSize();
        RectF pageBounds = new RectF(0, page.height, page.width, 0);
        if (guideRenderer.handleResize(offsets, activeHandle, original, new RectF(original), pageBounds, false,
                original.width(), Math.abs(original.height()))) {
            RectF snapped = new RectF(original.left + offsets.left, original.top + offsets.top,
                    original.right + offsets.right, original.bottom + offsets.bottom);
            MatrixPointUtils.mapRect(snapped, matrix);
            to.set(snapped);
        }
        guideRenderer.updateGuide();
    }

    /** A view box as a PDF box (top above bottom). */
    private static RectF pdfBox(RectF viewBox, Matrix matrix) {
        RectF box = new RectF(viewBox);
        MatrixPointUtils.unmapRect(box, matrix);
        return new RectF(box.left, box.bottom, box.right, box.top);
    }
}
