/*
 * Keeps an InkShape in step with an InkAnnotation and exposes its strokes, colours and timestamps.
 * The inbound path is applyAnnotationChanges: it does nothing while the shape is still drawing,
 * maps the annotation's page-space lines into overlay space through updateLines, lets the base
 * class copy colour, width and alpha, then ends drawing. getScaledPaths is the outbound path back
 * to page space. matches erases stroke parts near a point through PolylineEraser. Every switch to
 * RenderState.DONE stamps lastChangeTime, next to the creationTime that each constructor records.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.InkShape;
import com.pspdfkit.internal.annotations.shapes.ToleranceMatcher;
import com.pspdfkit.internal.annotations.shapes.helpers.PolylineEraser;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class InkShapeAnnotation extends ShapeAnnotationBase<InkShape>
        implements ToleranceMatcher {

    /**
     * Identity matrix that only matches hands to setStrokes, so erasing applies no transform
     * beyond identity and a scale of 1; nothing in this class changes it.
     */
    private final Matrix transform = new Matrix();

    /**
     * Hash of the lines last handled by updateLines. It starts at 0, and an empty List hashes to
     * 1, so even an annotation with no lines is processed on the first call.
     */
    private int lastLinesHash;
    private long creationTime;
    /**
     * Set by setState each time the state becomes DONE, which includes the call made from
     * updateLines.
     */
    private long lastChangeTime;

    public InkShapeAnnotation() {
        super(new InkShape());
        creationTime = System.currentTimeMillis();
    }

    public InkShapeAnnotation(final int color, final int fillColor, final float borderWidth,
                              final float alpha) {
        super(new InkShape(color, fillColor, borderWidth, alpha));
        creationTime = System.currentTimeMillis();
    }

    /**
     * Checks if the annotation lines changed and if so applies the new lines.
     */
    private boolean updateLines(InkAnnotation annotation, Matrix matrix, float scale) {
        boolean annotationChanged = false;

        List<List<PointF>> newLines = MiscUtils.emptyIfNull(annotation.getLines());
        // Unchanged lines since the last call skip all mapping and report no change.
        if (lastLinesHash == newLines.hashCode()) {
            return false;
        }
        lastLinesHash = newLines.hashCode();
        // The matrix is copied before postScale so the caller's matrix is not altered. The result
        // divides mapped coordinates by scale: with scale 2, a point the matrix maps to (100, 40)
        // ends up at (50, 20).
        Matrix pageToAdaptedOverlay = new Matrix(matrix);
        float scaleBack = 1f / scale;
        pageToAdaptedOverlay.postScale(scaleBack, scaleBack);

        List<List<PointF>> adaptedLines = new ArrayList<>(newLines.size());

        for (List<PointF> newLine : newLines) {
            List<PointF> adaptedList = new ArrayList<>(newLine.size());
            for (PointF point : newLine) {
                PointF pointF = new PointF();
                MatrixPointUtils.mapPointTo(point, pointF, pageToAdaptedOverlay);
                adaptedList.add(pointF);
            }
            adaptedLines.add(adaptedList);
        }

        List<List<PointF>> linesList = getPaths();
        // Strokes are replaced only when the mapped lines differ from the current ones;
        // setState(DONE) then also refreshes lastChangeTime.
        if (!linesList.equals(adaptedLines)) {
            shape.setStrokes(adaptedLines, matrix, scale);
            setState(RenderState.DONE);
            annotationChanged = true;
        }
        return annotationChanged;
    }

    public float getAlpha() {
        return shape.getStrokeAlpha();
    }

    public float getBorderWidth() {
        return shape.getStrokeWidth();
    }

    public int getColor() {
        return shape.getStrokeColor();
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }

    public int getFillColor() {
        return shape.getFillColor();
    }

    public @Nullable PointF getFirstPoint() {
        final List<List<PointF>> strokes = shape.getStrokes();
        if (strokes.isEmpty()) {
            return null;
        }
        final List<PointF> firstStroke = strokes.get(0);
        if (firstStroke.isEmpty()) {
            return null;
        }
        return firstStroke.get(0);
    }

    public @NonNull List<List<PointF>> getPaths() {
        return shape.getStrokes();
    }

    public long getCreationTime() {
        return creationTime;
    }

    /**
     * Locked means the shape is still being drawn, the same condition under which
     * applyAnnotationChanges ignores incoming changes.
     */
    public boolean isLocked() {
        return shape.isDrawing();
    }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        return null;
    }

    @Override
    public boolean syncAnnotation(Annotation annotation, Matrix matrix, float scale) {
        return false;
    }

    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale,
                                          boolean drawingFinished) {
        if (shape.isDrawing()) {
            // While drawing, changes to the annotation are ignored.
            return false;
        }

        // Only InkAnnotation is accepted because updateLines reads its lines; any other type
        // throws before anything on the shape changes.
        if (!(annotation instanceof InkAnnotation)) {
            throw new IllegalArgumentException(
                    "setAnnotation is implemented only for InkAnnotations.");
        }

        boolean annotationChanged = updateLines((InkAnnotation) annotation, matrix, scale);
        // Lines are applied before the base properties, and |= keeps a change reported by either
        // step.
        annotationChanged |= super.applyAnnotationChanges(annotation, matrix, scale, drawingFinished);

        // We always finish the drawing in apply call.
        shape.endDrawing();

        return annotationChanged;
    }

    @Override
    public void setState(@NonNull RenderState state) {
        super.setState(state);
        if (state == RenderState.DONE) {
            lastChangeTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean matches(final float annotationX, final float annotationY,
                                final float toleranceInPoints) {
        // A single eraser point at the given annotation coordinates. PolylineEraser splits the
        // strokes using the stroke width and the tolerance. If the result differs from the current
        // strokes, it replaces them and the call reports a match, so a match also erases.
        PointF[] eraserPoints = {new PointF(annotationX, annotationY)};
        List<List<PointF>> lines = shape.getStrokes();
        List<List<PointF>> splitted = PolylineEraser.splitLinesByErasure(
                lines, shape.getStrokeWidth(), toleranceInPoints, eraserPoints);
        if (!lines.equals(splitted)) {
            shape.setStrokes(splitted, transform, 1f);
            return true;
        }
        return false;
    }

    /**
     * Reverses updateLines' mapping. Each point is first multiplied by scale, then handed to
     * MatrixPointUtils.unmapPoints with matrix; with scale 2, an overlay point (50, 20) becomes
     * (100, 40) before unmapping. The points go into new lists and PointF objects, so the shape's
     * strokes are not modified.
     */
    public @NonNull List<List<PointF>> getScaledPaths(Matrix matrix, float scale) {
        List<List<PointF>> pathsList = shape.getStrokes();
        List<List<PointF>> allPoints = new ArrayList<>(pathsList.size());

        for (List<PointF> pathF : pathsList) {
            List<PointF> points = new ArrayList<>();
            for (PointF pointf : pathF) {
                points.add(new PointF(pointf.x * scale, pointf.y * scale));
            }
            MatrixPointUtils.unmapPoints(points, matrix);
            allPoints.add(points);
        }
        return allPoints;
    }
}
