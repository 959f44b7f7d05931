/*
 * A shape defined by an ordered list of points in view coordinates, built through addPoint or
 * replacePoints and closed with finish. In replace mode with at least two points, addPoint
 * overwrites an existing point in place instead of appending. Each change made through these
 * methods recomputes the measurement label when a measurement and a positive scale are set.
 * Drawing requires at least two points.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.utilities.measurements.MeasurementLabelValue;
import com.pspdfkit.internal.utilities.measurements.MeasurementUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.ListHelper;

public abstract class PointsShape extends BorderedShape {
    @NonNull
    protected final List<PointF> points;
    /**
     * Switched by setReplaceLastPoint and cleared by finish.
     */
    private boolean replaceLastPoint = false;
    private boolean finished = false;
    /**
     * hasPoints treats the first two points as distinct only when they differ by at least this
     * much on x or on y.
     */
    private final float tolerance = 1f;

    public PointsShape(int strokeColor, int fillColor, float borderWidth, float alpha, @NonNull BorderStylePreset defaultStyle) {
        super(strokeColor, fillColor, borderWidth, alpha, defaultStyle);
        points = new ArrayList<>();
    }

    @Override
    public boolean canDraw() {
        return points.size() >= 2 && super.canDraw();
    }

    @Override
    public void updateMeasurement() {
        // With no measurement or no positive scale yet, the existing label is kept.
        if (measurement != null && scale > 0) {
            MeasurementLabelValue label = MeasurementUtils.calculateMeasurementFromViewPoints(measurement, scale, points, transform);
            if (label != null) {
                this.label = label.getLabel();
            }
        }
    }

    /**
     * Adds a point in the view's coordinates.
     */
    @Override
    public void addPoint(@NonNull PointF point, @NonNull Matrix cumulativeTransform, float newScale) {
        // Add the new drawn point, or replace an existing one.
        if (replaceLastPoint && points.size() >= 2) {
            ((PointF) ListHelper.getElement(1, points)).set(point);
        } else {
            // The caller's PointF object itself is stored, not a copy.
            points.add(point);
        }

        updateMeasurement();
    }

    /**
     * Does nothing on an empty list and does not refresh the measurement.
     */
    public void removeLastPoint() {
        if (!points.isEmpty()) {
            points.remove(points.size() - 1);
        }
    }

    /**
     * Clears the points list, and adds the new points.
     */
    public void replacePoints(@NonNull List<PointF> points) {
        // Clearing and then adding all keeps the same final list instance, so references obtained
        // from getPoints stay valid.
        this.points.clear();
        this.points.addAll(points);
        updateMeasurement();
    }

    public void finish() {
        replaceLastPoint = false;
        finished = true;
        setState(RenderState.DONE);
        // setVisible acts only when the shape was hidden; otherwise this call changes nothing.
        setVisible(true);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Returns the backing list itself, so edits made through it bypass updateMeasurement.
     */
    public List<PointF> getPoints() {
        return points;
    }

    public void setReplaceLastPoint(boolean replaceLastPoint) {
        this.replaceLastPoint = replaceLastPoint;
    }

    /**
     * addAll copies the references from the array-backed view, so later changes to the array do
     * not affect this shape.
     */
    public void setPoints(PointF... points) {
        replacePoints(Arrays.asList(points));
    }

    @Override
    public boolean hasPoints() {
        if (points.size() < 2) {
            return false;
        }
        // For example, (0, 0) and (0.5, 0.8) count as no points, while (0, 0) and (1, 0) do.
        return !(Math.abs(points.get(0).x - points.get(1).x) < tolerance && Math.abs(points.get(0).y - points.get(1).y) < tolerance);
    }

}
