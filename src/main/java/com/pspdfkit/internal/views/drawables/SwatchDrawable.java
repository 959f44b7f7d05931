package com.pspdfkit.internal.views.drawables;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

/**
 * Swatch drawable.
 */
public class SwatchDrawable extends GradientDrawable {

    /**
     * Creates a swatch drawable based on the given color, width and stroke parameters.
     *
     * @param color the color to set
     * @param width the width of the swatch
     * @param height the height of the swatch
     * @param strokePaint the paint used to get the stroke parameters
     */
    public SwatchDrawable(int color, int width, int height, @NonNull Paint strokePaint) {
        super();

        // Stroke width is truncated to whole pixels by the int cast; for example, 1.8 becomes 1.
        setColor(color);
        setBounds(0, 0, width, height);
        setStroke((int) strokePaint.getStrokeWidth(), strokePaint.getColor());
    }
}
