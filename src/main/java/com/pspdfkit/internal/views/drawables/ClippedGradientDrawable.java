package com.pspdfkit.internal.views.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

/**
 * Gradient drawable whose stroke can be inset or moved sideways so that neighbouring swatches can
 * share or trim their edges.
 */
public class ClippedGradientDrawable extends GradientDrawable {

    /** Should we use canvas translation instead of stroke inset. */
    private final boolean useCanvasTranslation;

    /** We should use left or right cropping of the stroke. */
    private final boolean offsetLeft, offsetRight;

    /** The insets for the stroke. */
    private final int strokeInset;

    /**
     * Creates the clipped drawable with a desired color, width, height and paint used a stroke.
     *
     * @param color the color of the drawable
     * @param width the width of the drawable
     * @param height the height of the drawable
     * @param strokePaint paint used to draw the stroke
     * @param insetPaint paint whose stroke width is used as the inset
     * @param cornerRadius radius of the rounded corners
     * @param useCanvasTranslation whether to translate the canvas instead of insetting the bounds
     * @param useLeftInset whether to shift the drawable left by the inset
     * @param useRightInset whether to shift the drawable right by the inset
     */
    public ClippedGradientDrawable(
            int color,
            int width,
            int height,
            @NonNull Paint strokePaint,
            @NonNull Paint insetPaint,
            float cornerRadius,
            boolean useCanvasTranslation,
            boolean useLeftInset,
            boolean useRightInset) {
        super();

        // The inset comes from the width of a separate paint, truncated to whole pixels, and is
        // independent of the stroke drawn.
        this.strokeInset = (int) insetPaint.getStrokeWidth();
        this.useCanvasTranslation = useCanvasTranslation;
        this.offsetLeft = useLeftInset;
        this.offsetRight = useRightInset;

        setColor(color);
        setBounds(0, 0, width, height);
        if (useCanvasTranslation) {
            setCornerRadius(cornerRadius);
        }
        // Half the paint width is used for the stroke; the int cast truncates first, so a width of
        // 3 gives 1.
        setStroke((int) strokePaint.getStrokeWidth() / 2, strokePaint.getColor());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final int saveCount = canvas.save();
        if (!useCanvasTranslation) {
            // Offset the drawing rectangle manually.
            final Rect rect = new Rect(canvas.getClipBounds());
            rect.inset(strokeInset, strokeInset);

            if (offsetLeft) {
                // When both flags are set, the two shifts cancel out.
                rect.offset(-strokeInset, 0);
            }
            if (offsetRight) {
                rect.offset(strokeInset, 0);
            }

            setBounds(rect);
        } else {
            if (offsetLeft) {
                canvas.translate(-strokeInset, 0);
            }
            if (offsetRight) {
                canvas.translate(strokeInset, 0);
            }
        }

        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
