// Stands in for the SDK's placeholder of a page being rendered: the paper colour at the page's size.
package com.pspdfkit.internal.views.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds with one colour, reports the given size as its intrinsic size, and is opaque
 * only at paint alpha 255.
 */
public class PageDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final int width;
    private final int height;

    public PageDrawable(int paperColor, int width, int height) {
        paint.setColor(paperColor);
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) { canvas.drawRect(getBounds(), paint); }

    @Override
    public int getIntrinsicWidth() { return width; }

    @Override
    public int getIntrinsicHeight() { return height; }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT; }
}
