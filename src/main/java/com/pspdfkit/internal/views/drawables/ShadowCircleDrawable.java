/*
 * Draws a round badge centered in its bounds, in four layers: a radial shadow gradient across the
 * largest circle that fits, a filled circle inset by a ring width, an optional content drawable in
 * a centered square, and an optional stroke circle on top. onBoundsChange computes the center and
 * radius, rebuilds the gradient and repositions the content. setContentDrawable reads that same
 * center and radius, so content set before any bounds are known is placed around the origin until
 * the next bounds change.
 */
package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.pspdfkit.internal.utilities.ViewUtils;

public class ShadowCircleDrawable extends Drawable {
    private Drawable contentDrawable;
    private int centerX;
    private int centerY;
    private final Paint fillPaint;
    /**
     * Half the shorter side of the bounds, so the circle always fits inside them.
     */
    private float radius;
    private final Paint shadowPaint;
    private final Paint strokePaint;

    private final int ringWidth;
    private final int contentPadding;
    private final int strokeInset;
    // Black fading to transparent towards the outer edge of the circle.
    private static final int[] SHADOW_GRADIENT_COLORS = {-16777216, Integer.MIN_VALUE, 0};

    public ShadowCircleDrawable(Context context, int fillColor) {
        Paint fill = new Paint();
        this.fillPaint = fill;
        Paint shadow = new Paint();
        this.shadowPaint = shadow;
        Paint stroke = new Paint();
        this.strokePaint = stroke;
        Paint.Style style = Paint.Style.FILL;
        fill.setStyle(style);
        fill.setAntiAlias(true);
        fill.setColor(fillColor);
        shadow.setStyle(style);
        shadow.setAntiAlias(true);
        shadow.setDither(true);
        // The band of this width between the outer radius and the filled circle is where the
        // shadow gradient stays visible.
        this.ringWidth = ViewUtils.dpToPx(context, 4);
        // The content padding includes the ring width, so it is measured from the outer edge of
        // the circle.
        this.contentPadding = ViewUtils.dpToPx(context, 12) + this.ringWidth;
        this.strokeInset = ViewUtils.dpToPx(context, 4) + this.ringWidth;
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAntiAlias(true);
        stroke.setDither(true);
        stroke.setStrokeWidth(ViewUtils.dpToPx(context, 3));
        // Color 0 (fully transparent) marks the stroke as off until setStrokeColor sets another
        // color.
        stroke.setColor(0);
    }

    public void setContentDrawable(Drawable drawable) {
        this.contentDrawable = drawable;
        // Example: radius 40 and padding 16px (12dp + 4dp at density 1) give halfSize 24, which is
        // a 48px square around the center.
        int halfSize = (int) (this.radius - this.contentPadding);
        int cx = this.centerX;
        int cy = this.centerY;
        drawable.setBounds(cx - halfSize, cy - halfSize, cx + halfSize, cy + halfSize);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.shadowPaint);
        canvas.drawCircle(this.centerX, this.centerY, this.radius - this.ringWidth, this.fillPaint);
        Drawable drawable = this.contentDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // A stroke color of 0 means no stroke is drawn.
        if (this.strokePaint.getColor() != 0) {
            canvas.drawCircle(this.centerX, this.centerY, this.radius - this.strokeInset, this.strokePaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.radius = Math.min(rect.width() / 2.0f, rect.height() / 2.0f);
        // A RadialGradient's center and radius are fixed when it is created, so a new gradient is
        // built for each bounds change. Null positions spread the three colors evenly from the
        // center to the edge, and CLAMP keeps the last color beyond the radius.
        this.shadowPaint.setShader(new RadialGradient(this.centerX, this.centerY, this.radius, SHADOW_GRADIENT_COLORS, (float[]) null, Shader.TileMode.CLAMP));
        Drawable drawable = this.contentDrawable;
        if (drawable != null) {
            int halfSize = (int) (this.radius - this.contentPadding);
            int cx = this.centerX;
            int cy = this.centerY;
            drawable.setBounds(cx - halfSize, cy - halfSize, cx + halfSize, cy + halfSize);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setStrokeColor(int color) {
        // Passing 0 hides the stroke again, because draw skips it for that color.
        this.strokePaint.setColor(color);
        invalidateSelf();
    }
}
