/*
 * Holds the drawing state that annotation shapes share: stroke and fill colours, alphas, stroke
 * width, render state, visibility, and the scale and screen transform handed to hitTest.
 * Subclasses implement the four-argument drawShape and may override onGeometryChanged, canDraw and
 * updateMeasurement as hooks. Both public drawing entry points return early when canDraw is false.
 * Otherwise they push colour, alpha and width into the caller's Paints through applyStyle before
 * delegating to the subclass. hitTest is where scale and transform get set; before its first call
 * scale is -1 and the transform is the identity. Measurement support lazily creates a text Paint
 * whose colour tracks the stroke.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;
import com.pspdfkit.ui.fonts.Font;

public abstract class BaseShape implements AnnotationShape {
    private int strokeColor;
    private int fillColor;
    /**
     * Alphas are fractions from 0 to 1; applyStyle multiplies them by 255 and rounds, so 0.5
     * becomes 128.
     */
    private float strokeAlpha;
    private float fillAlpha;
    private float strokeWidth;

    /**
     * -1 means no scale has arrived yet; PointsShape.updateMeasurement skips its work while scale
     * is not positive.
     */
    protected float scale = -1f;
    // Mapping transformation from inner coords to screen coords.
    @NonNull
    protected Matrix transform = new Matrix();
    /**
     * Forces the first hitTest to copy the matrix and run the geometry hooks, even when the
     * incoming matrix equals the identity default.
     */
    private boolean matrixApplied = false;

    /**
     * Starts as IN_PROGRESS and changes only through setState.
     */
    @NonNull private RenderState state;
    @Nullable protected MeasurementProperties measurement;
    /**
     * Created lazily by setMeasurement; while it is null, applyStyle and updateTextSize leave text
     * styling alone.
     */
    @Nullable protected Paint textPaint;
    @Nullable protected String label;

    /**
     * Keep track of whether the annotation is visible.
     */
    private boolean visible;

    /**
     * The single alpha seeds both stroke and fill alpha; setAlphas can set them apart later.
     */
    public BaseShape(int strokeColor, int fillColor, float borderWidth, float alpha) {
        state = RenderState.IN_PROGRESS;
        textPaint = null;
        measurement = null;
        label = null;
        visible = true;

        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.strokeAlpha = alpha;
        this.fillAlpha = alpha;
        this.strokeWidth = borderWidth;
    }

    /**
     * Subclass drawing hook. drawPreview passes 1 here and the three-argument drawShape passes the
     * current scale.
     */
    public abstract void drawShape(Canvas canvas, Paint strokePaint, @Nullable Paint fillPaint, float drawingScale);

    public void onGeometryChanged() {
    }

    /**
     * Consulted by both drawing entry points; returning false suppresses drawing entirely.
     */
    public boolean canDraw() {
        return true;
    }

    public void updateMeasurement() {
    }

    @Override
    public void setState(@NonNull RenderState state) {
        this.state = state;
    }

    @NonNull
    @Override
    public RenderState getState() {
        return state;
    }

    @Override
    public final void drawPreview(@NonNull Canvas drawInto, @NonNull Paint strokePaint, @Nullable Paint fillPaint) {
        // If we don't have points, return (can be the case if we only have a single point).
        if (!canDraw()) {
            return;
        }
        // The preview styles with the current scale but draws at 1, so the stroke width is the
        // mapped width divided by scale while the subclass draws unscaled.
        applyStyle(strokePaint, fillPaint, scale);
        drawShape(drawInto, strokePaint, fillPaint, 1.f);
    }

    @Override
    public final void drawShape(@NonNull Canvas drawInto, @NonNull Paint strokePaint, @Nullable Paint fillPaint) {
        // If we don't have points, return (can be the case if we only have a single point).
        if (!canDraw()) {
            return;
        }

        // This is the reverse of the preview: styling at 1 keeps the full mapped stroke width, and
        // the subclass then receives scale as its drawing scale.
        applyStyle(strokePaint, fillPaint, 1.0f);

        drawShape(drawInto, strokePaint, fillPaint, scale);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * An unchanged width skips onGeometryChanged, so repeated sets of the same value trigger no
     * recomputation.
     */
    public void setStrokeWidth(float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            onGeometryChanged();
        }
    }

    /**
     * Check if the annotation is transparent (i.e. the alpha for either the stroke or the fill
     * color is less than 1.0).
     *
     * @return true, if either the stroke or the fill alpha value is below 1.0.
     */
    public boolean isTransparent() {
        return strokeAlpha < 1.0f || fillAlpha < 1.0f;
    }

    /**
     * Records newScale and screenTransform and returns true when either one differed, telling the
     * caller to redraw.
     */
    @Override
    public boolean hitTest(float newScale, @NonNull Matrix screenTransform) {
        boolean needsPreviewRefresh = false;
        // A scale change on its own only flags a refresh; it does not run onGeometryChanged or
        // updateTextSize.
        if (scale != newScale) {
            scale = newScale;
            needsPreviewRefresh = true;
        }

        if (!matrixApplied || !transform.equals(screenTransform)) {
            matrixApplied = true;
            // Matrix.set copies the values, so later edits to the caller's matrix do not leak into
            // transform.
            transform.set(screenTransform);
            onGeometryChanged();
            updateTextSize();
            needsPreviewRefresh = true;
        }
        return needsPreviewRefresh;
    }

    public void applyStyle(@NonNull Paint strokePaint, @Nullable Paint fillPaint, float drawingScale) {
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha(Math.round(strokeAlpha * 255));

        if (fillPaint != null) {
            fillPaint.setColor(fillColor);
            // A fully transparent fill keeps the zero alpha that setColor gave it instead of
            // taking fillAlpha, so it stays invisible.
            if (fillColor != Color.TRANSPARENT) {
                fillPaint.setAlpha(Math.round(fillAlpha * 255));
            }
        }
        // If mapScaleValue maps a width of 2 to 4, a drawingScale of 2 gives the Paint a width of
        // 2.
        strokePaint.setStrokeWidth(MatrixPointUtils.mapScaleValue(getStrokeWidth(), transform) / drawingScale);

        if (textPaint != null) {
            textPaint.setColor(strokePaint.getColor());
            // When hidden, the text alpha drops to 0 while the stroke alpha is left as set, so
            // only the label disappears.
            if (visible) {
                textPaint.setAlpha(strokePaint.getAlpha());
            } else {
                textPaint.setAlpha(0);
            }
        }
    }

    /**
     * Returns true only when a value actually changed, letting callers skip redundant redraws.
     */
    public boolean setAlphas(float strokeAlpha, float fillAlpha) {
        if (this.strokeAlpha != strokeAlpha || this.fillAlpha != fillAlpha) {
            this.strokeAlpha = strokeAlpha;
            this.fillAlpha = fillAlpha;
            return true;
        }
        return false;
    }

    /**
     * The first call creates a centred fill Paint with the default font's typeface, even when
     * measurement is null. Its size is set only by updateTextSize, which hitTest calls on a matrix
     * change.
     */
    public void setMeasurement(@Nullable MeasurementProperties measurement) {
        if (textPaint == null) {
            textPaint = createFillPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            Font selectedFont = (Font) FeatureFlags.getFontManager().getDefaultFont().getValue();
            textPaint.setTypeface(selectedFont.getDefaultTypeface());
        }
        // This is a reference comparison, so passing the same instance again does not rerun
        // updateMeasurement.
        if (this.measurement != measurement) {
            this.measurement = measurement;
            updateMeasurement();
        }
    }

    @Override
    public void hide() {
        // The boolean from setAlphas is discarded; visibility is left untouched.
        setAlphas(0f, 0f);
    }

    /**
     * Updates the text size to match the new transformation.
     */
    public void updateTextSize() {
        if (textPaint == null) {
            return;
        }
        // The base size of 18 goes through the transform together with the current scale.
        float textSize = MatrixPointUtils.scaleWithMatrix(18, transform, scale);
        textPaint.setTextSize(textSize);
    }

    public static Paint createStrokePaint() {
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        return strokePaint;
    }

    public static Paint createFillPaint() {
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        return fillPaint;
    }

    /**
     * Sets the annotation visible.
     *
     * @param visible true if the annotation should be visible, false otherwise.
     * @return true, if the visible parameter is different from the current visibility.
     */
    public boolean setVisible(boolean visible) {
        if (visible != this.visible) {
            // updateMeasurement runs before the field flips, so it still sees the old visibility.
            updateMeasurement();
            this.visible = visible;
            return true;
        }
        return false;
    }

    @Nullable
    public MeasurementProperties getMeasurement() {
        return measurement;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }
}
