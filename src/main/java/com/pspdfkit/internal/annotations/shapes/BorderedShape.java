/*
 * Adds border styling to BaseShape: style, effect, effect intensity and dash pattern. All four are
 * seeded from a BorderStylePreset in the constructor and can be replaced through applyPreset.
 * applyStyle extends the base styling with miter joins and square caps. For dashed borders it also
 * adds a DashPathEffect whose lengths are multiples of the mapped stroke width. onGeometryChanged
 * keeps scaledBorderWidth and scaledIntensity in step with the transform and scale for subclasses.
 * drawText renders a label with the inherited text Paint.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public abstract class BorderedShape extends BaseShape {

    @Nullable
    private List<Integer> dashArray;
    @NonNull
    private BorderStyle borderStyle;

    /**
     * Mapped values divided by scale, recomputed on every onGeometryChanged.
     */
    protected float scaledBorderWidth;
    protected float scaledIntensity;

    private BorderEffect borderEffect;
    private float borderEffectIntensity;

    /**
     * applyPreset runs before any hitTest, so the first scaled values use scale -1 and the
     * identity transform.
     */
    public BorderedShape(int strokeColor, int fillColor, float borderWidth, float alpha, @NonNull BorderStylePreset borderStylePreset) {
        super(strokeColor, fillColor, borderWidth, alpha);
        applyPreset(borderStylePreset);
    }

    @Override
    public void applyStyle(@NonNull Paint strokePaint, @Nullable Paint fillPaint, float drawingScale) {
        super.applyStyle(strokePaint, fillPaint, drawingScale);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(10f);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        // Clears any effect from a previous draw so that a Paint reused across shapes does not
        // carry dashes over.
        strokePaint.setPathEffect(null);

        // Uses the same formula as the base stroke width, so dash lengths grow with the line
        // thickness.
        final float localStrokeWidth = MatrixPointUtils.mapScaleValue(getStrokeWidth(), transform) / drawingScale;

        if (getBorderStyle() == BorderStyle.DASHED && getDashArray() != null && getDashArray().size() > 0) {
            float[] dashes;
            // A single entry serves as both dash and gap, because DashPathEffect needs at least
            // two intervals. For example, an entry of 3 at width 2 gives {6, 6}.
            if (getDashArray().size() < 2) {
                dashes = new float[2];
                dashes[0] = getDashArray().get(0) * localStrokeWidth;
                dashes[1] = getDashArray().get(0) * localStrokeWidth;
            } else {
                // Each entry is scaled separately; for example, {3, 1} at width 2 becomes {6, 2}.
                dashes = new float[getDashArray().size()];
                for (int i = 0; i < getDashArray().size(); ++i) {
                    dashes[i] = getDashArray().get(i) * localStrokeWidth;
                }
            }

            strokePaint.setPathEffect(new DashPathEffect(dashes, 0.0f));

            // Butt caps keep dashes at their exact lengths; square caps would extend each dash by
            // half the stroke width at both ends.
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
        } else {
            strokePaint.setPathEffect(null);
            strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        }
    }

    public BorderEffect getBorderEffect() {
        return borderEffect;
    }

    public float getBorderEffectIntensity() {
        return borderEffectIntensity;
    }

    @NonNull
    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    @Nullable
    public List<Integer> getDashArray() {
        return dashArray;
    }

    /**
     * Returns true if the style has a border, and false otherwise.
     */
    public final boolean hasBorder() {
        // A NONE style combined with any effect other than NO_EFFECT still counts as having a
        // border.
        return getBorderStyle() != BorderStyle.NONE || getBorderEffect() != BorderEffect.NO_EFFECT;
    }

    /**
     * Returns true if the contour of the shape is "cloudy".
     */
    public final boolean isCloudy() {
        // A cloudy effect with zero or negative intensity is not treated as cloudy.
        return getBorderEffect() == BorderEffect.CLOUDY && getBorderEffectIntensity() > 0;
    }

    public void setBorderStyle(@NonNull BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
    }

    public void setBorderEffect(@NonNull BorderEffect effect) {
        borderEffect = effect;
    }

    public void setDashArray(@Nullable List<Integer> dashArray) {
        this.dashArray = dashArray;
    }

    /**
     * Only an actual change recomputes the scaled values.
     */
    public void setBorderEffectIntensity(float borderEffectIntensity) {
        if (this.borderEffectIntensity != borderEffectIntensity) {
            this.borderEffectIntensity = borderEffectIntensity;
            onGeometryChanged();
        }
    }

    public void applyPreset(@NonNull BorderStylePreset preset) {
        setBorderStyle(preset.getBorderStyle());
        setBorderEffect(preset.getBorderEffect());
        setBorderEffectIntensity(preset.getBorderEffectIntensity());
        setDashArray(preset.getDashArray());
        // Runs unconditionally, so the scaled values refresh even when the intensity setter saw no
        // change.
        onGeometryChanged();
    }

    @Override
    public void onGeometryChanged() {
        // For example, a width that maps to 4 at scale 2 gives scaledBorderWidth 2.
        scaledBorderWidth = MatrixPointUtils.mapScaleValue(getStrokeWidth(), transform) / scale;
        scaledIntensity = MatrixPointUtils.mapScaleValue(getBorderEffectIntensity(), transform) / scale;
    }

    /**
     * Depends on textPaint, which exists only after setMeasurement. concat changes the canvas
     * matrix for everything drawn afterwards, so callers wanting the canvas unchanged should save
     * and restore around this call.
     */
    public void drawText(Canvas inCanvas, float drawingScale, String text, float left, float top) {
        if (drawingScale != 1f) {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(drawingScale, drawingScale);
            inCanvas.concat(scaleMatrix);
        }
        inCanvas.drawText(text, left, top, textPaint);
    }
}
