package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.utilities.ViewUtils;

/**
 * Circle page drawables for page navigation.
 */
public class CircleIndicatorDrawable extends Drawable {

    /**
     * Paint used for filling the circle.
     */
    private final Paint fillPaint;

    /**
     * Paint used for the white circle in the middle.
     */
    private final Paint innerPaint;

    /**
     * Paint used for the outside border around the circle.
     */
    private final Paint strokePaint;

    /**
     * Color used for filling the circle.
     */
    private final int fillColor;

    /**
     * The color of the stroke around the circle.
     */
    private final int strokeColor;

    /**
     * The radius of the stroked circle.
     */
    private final float strokeWidth;

    /**
     * The radius of the main circle.
     */
    private final float radius;

    /**
     * The alpha level for the circle.
     */
    private int alpha = 255;

    /**
     * The checkerboard shader for visualizing the transparent colors.
     */
    private CheckerboardShader checkerboard;

    /**
     * Whether this Drawable is enabled.
     */
    private boolean enabled = true;

    /**
     * radius, strokeWidth and borderWidth are in dp and converted here. strokeWidth is used as the
     * radius of the stroked ring, not as a line width.
     */
    private CircleIndicatorDrawable(@NonNull Context context,
            @ColorInt int strokeColor,
            @ColorInt int fillColor,
            float radius,
            final float strokeWidth,
            final float borderWidth) {
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;

        fillPaint = new Paint();
        strokePaint = new Paint();
        innerPaint = new Paint();
        this.strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(ViewUtils.dpToPx(context, borderWidth));
        strokePaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.WHITE);

        this.radius = ViewUtils.dpToPx(context, radius);
        this.strokeWidth = ViewUtils.dpToPx(context, strokeWidth);
        // If the alpha parameter of the color is something different than FF, we need to draw a checkerboard.
        if (Color.alpha(fillColor) != 0xFF) {
            this.checkerboard = new CheckerboardShader(context);
        }

        updatePaints();
    }

    /**
     * Creates a new circle indicator drawable.
     *
     * @param context     the application context
     * @param strokeColor the stroke color of the circle
     * @param strokeWidth the radius of the stroked circle in dp
     * @param borderWidth the width of the stroke in dp
     * @return the created circle indicator drawable
     */
    @NonNull
    public static CircleIndicatorDrawable create(@NonNull final Context context, @ColorInt final int strokeColor, final float strokeWidth,
            final float borderWidth) {
        // A radius of 0 means the white and fill circles are not visibly drawn; only the stroked
        // ring shows.
        return new CircleIndicatorDrawable(context, strokeColor, Color.TRANSPARENT, 0, strokeWidth, borderWidth);
    }

    /**
     * Creates a new circle indicator drawable with default sizes.
     *
     * @param context     the application context
     * @param strokeColor the stroke color of the circle
     * @param fillColor   the fill color of the circle
     */
    @NonNull
    public static CircleIndicatorDrawable createWithDefaults(@NonNull final Context context, @ColorInt final int strokeColor,
            @ColorInt final int fillColor) {
        return new CircleIndicatorDrawable(context, strokeColor, fillColor, 8.0f, 10.0f, 1.0f);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean shouldBeEnabled = false;
        // Enabled only when state_enabled appears in the state set. Its absence, including an
        // empty set, means disabled.
        for (final int stateInt : state) {
            if (stateInt == android.R.attr.state_enabled) {
                shouldBeEnabled = true;
                break;
            }
        }
        boolean change = shouldBeEnabled != enabled;
        enabled = shouldBeEnabled;
        // Paints are refreshed even when nothing changed. The return value reports only whether
        // enabled flipped.
        updatePaints();

        return change;
    }

    @Override
    public void onBoundsChange(@NonNull final Rect bounds) {
        super.onBoundsChange(bounds);
        // The checkerboard tile size depends on the bounds width, so the shader must be rebuilt
        // when bounds change.
        updatePaints();
    }

    /**
     * Updates the paints with new parameters.
     */
    private void updatePaints() {
        // reset clears the old shader, so switching between color and shader cannot leave both
        // set.
        final ColorFilter colorFilter = fillPaint.getColorFilter();
        fillPaint.reset();
        fillPaint.setColorFilter(colorFilter);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        if (checkerboard == null) {
            fillPaint.setColor(fillColor);
        } else {
            fillPaint.setShader(checkerboard.getShader(getBounds().width(), fillColor));
        }
        // Alpha is applied after the color, because setColor would otherwise overwrite it.
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);

        // The inner circle turns gray when disabled; its alpha is not tied to setAlpha.
        innerPaint.setColor(enabled ? Color.WHITE : Color.GRAY);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();

        // White background circle.
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius - 1, innerPaint);
        // Main circle.
        canvas.drawCircle(width / 2.0f, height / 2.0f, radius, fillPaint);
        // Stroked circle.
        if (strokeWidth > 0) {
            canvas.drawCircle(width / 2.0f, height / 2.0f, strokeWidth, strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        updatePaints();
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        // Only the fill receives the filter; the stroke and inner circle are unaffected.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    /**
     * Create a customized circle indicator drawable.
     *
     * @param context     the application context
     * @param strokeColor the stroke color of the circle
     * @param fillColor   the fill color of the circle
     * @param radius      the radius of the circle in dp
     * @param strokeWidth the radius of the stroked circle in dp
     * @param borderWidth the width of the stroke in dp
     * @return the created circle indicator
     */
    @NonNull
    public static CircleIndicatorDrawable createCustom(@NonNull final Context context, @ColorInt final int strokeColor,
            @ColorInt final int fillColor, final float radius, final float strokeWidth, final float borderWidth) {
        return new CircleIndicatorDrawable(context, strokeColor, fillColor, radius, strokeWidth, borderWidth);
    }
}
