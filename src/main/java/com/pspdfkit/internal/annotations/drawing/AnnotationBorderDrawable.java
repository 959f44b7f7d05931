/*
 * Draws a small preview of an annotation border style. It uses either a LineShape line with the
 * given preset, color, width and line ends, or, when the preset's style is NONE, a circle crossed
 * by a diagonal. onBoundsChange lays out the line endpoints and a rounded background path.
 * onStateChange tracks the selected state, which draw reads to switch to a contrasting theme color
 * and fill the background. Everything except selection and bounds is fixed at construction, and
 * mutate rebuilds an instance from those values.
 */
package com.pspdfkit.internal.annotations.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.annotations.shapes.LineShape;
import com.pspdfkit.internal.annotations.shapes.ShapeMath;
import com.pspdfkit.internal.utilities.ColorUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import lineends.LineEndPair;

public class AnnotationBorderDrawable extends Drawable {

    /**
     * Shared by all instances and passed unchanged to every hitTest call in draw; nothing here
     * modifies it.
     */
    private static final Matrix identityMatrix = new Matrix();

    private final Paint fillPaint;
    private final float borderWidth;
    private final int color;
    /**
     * Written only by onStateChange; draw reads it on every pass.
     */
    private boolean selected;
    private final Paint strokePaint;
    private final BorderStylePreset borderPreset;
    private final Context context;
    /**
     * Rounded rect inset by strokeInset on each side, rebuilt on each non-empty bounds change and
     * filled only while selected.
     */
    private final Path borderPath;
    /**
     * Horizontal margin, 8 dp, between each bounds edge and the preview line's endpoints.
     */
    private final int inset;
    /**
     * 2 dp; insets the background rect and, multiplied by 8, shrinks the radius of the NONE-style
     * circle.
     */
    private final int strokeInset;
    private final LineEndType startLineEnd;
    private final LineEndType endLineEnd;
    private final LineShape shapePainter;

    public AnnotationBorderDrawable(final Context context, final int color, final float borderWidth, final BorderStylePreset borderStylePreset) {
        this(context, color, borderWidth, borderStylePreset, LineEndType.NONE, LineEndType.NONE);
    }

    public AnnotationBorderDrawable(final Context context, final int color, final float borderWidth, final BorderStylePreset borderStylePreset, final LineEndType startLineEnd, final LineEndType endLineEnd) {
        this.context = context;
        this.color = color;
        this.borderWidth = borderWidth;
        this.borderPreset = borderStylePreset;
        this.startLineEnd = startLineEnd;
        this.endLineEnd = endLineEnd;
        this.strokePaint = BaseShape.createStrokePaint();
        (this.shapePainter = new LineShape()).setStrokeColor(color);
        this.shapePainter.setStrokeWidth(borderWidth);
        this.shapePainter.setLineEnds(new LineEndPair(startLineEnd, endLineEnd));
        this.shapePainter.applyPreset(borderStylePreset);
        this.shapePainter.setBorderEffectIntensity(ViewUtils.dpToPx(context, 1.0f));
        this.borderPath = new Path();
        this.inset = ViewUtils.dpToPx(context, 8);
        this.strokeInset = ViewUtils.dpToPx(context, 2);
        (this.fillPaint = new Paint()).setAntiAlias(true);
        this.fillPaint.setColor(color);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    public AnnotationBorderDrawable(final Context context, final int n, final float n2, final LineEndType lineEndType, final LineEndType lineEndType2) {
        this(context, n, n2, BorderStylePreset.SOLID, lineEndType, lineEndType2);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Both colors are set on every draw because shapePainter and strokePaint keep whatever
        // color the previous pass left.
        if (this.selected) {
            final int contrastingThemeColor = ColorUtils.getContrastingThemeColor(this.context, this.color);
            this.shapePainter.setStrokeColor(contrastingThemeColor);
            this.strokePaint.setColor(contrastingThemeColor);
            // The background is filled before the line or circle, so the border preview is painted
            // on top of it.
            canvas.drawPath(this.borderPath, this.fillPaint);
        }
        else {
            this.strokePaint.setColor(this.color);
            this.shapePainter.setStrokeColor(this.color);
        }
        // NONE style: a circle with a 45-degree slash, stroked at twice the border width. Example:
        // width 100 px and strokeInset 4 px give radius 50 - 32 = 18, and offset sin(pi/4) * 18,
        // about 12.7, so the slash runs from (37.3, cy - 12.7) to (62.7, cy + 12.7).
        if (this.borderPreset.getBorderStyle() == BorderStyle.NONE) {
            this.strokePaint.setStrokeWidth(this.borderWidth * 2.0f);
            // Integer division: a width of 101 gives a center of 50.
            final float n = this.getBounds().width() / 2;
            final float n2 = this.getBounds().height() / 2;
            final float rad = (float)(this.getBounds().width() / 2 - this.strokeInset * 8);
            canvas.drawCircle(n, n2, rad, this.strokePaint);
            final float n3 = (float)(Math.sin(0.7853981633974483) * rad);
            canvas.drawLine(n - n3, n2 - n3, n + n3, n2 + n3, this.strokePaint);
            return;
        }
        this.shapePainter.hitTest(1.0f, AnnotationBorderDrawable.identityMatrix);
        this.shapePainter.drawPreview(canvas, this.strokePaint, null);
    }

    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public Drawable mutate() {
        // Returns a new instance rather than this; it starts unselected, and its line has no
        // endpoints until it receives bounds of its own.
        return new AnnotationBorderDrawable(this.context, this.color, this.borderWidth, this.borderPreset, this.startLineEnd, this.endLineEnd);
    }

    @Override
    public void onBoundsChange(final Rect rect) {
        // Empty bounds are ignored, and the previous layout and path stay in place.
        if (rect.width() > 0 && rect.height() > 0) {
            // The line runs across the vertical middle. For CLOUDY it is moved down by the scaled
            // effect intensity. Example: bounds 200x48 with an 8 dp inset of 16 px give endpoints
            // (16, 24) and (184, 24) before any cloudy shift.
            float n = rect.height() / 2.0f;
            if (this.borderPreset.getBorderEffect() == BorderEffect.CLOUDY) {
                n += ShapeMath.scaleIntensity(this.shapePainter.getBorderEffectIntensity());
            }
            this.shapePainter.setEndpoints((float)this.inset, n, (float)(rect.width() - this.inset), n);
            this.borderPath.reset();
            this.borderPath.addRoundRect(new RectF((float)this.strokeInset, (float)this.strokeInset, (float)(rect.width() - this.strokeInset), (float)(rect.height() - this.strokeInset)), 4.0f, 4.0f, Path.Direction.CW);
            this.borderPath.setFillType(Path.FillType.EVEN_ODD);
            this.invalidateSelf();
        }
    }

    @Override
    public boolean onStateChange(final int[] array) {
        final int length = array.length;
        int i = 0;
        boolean selected = false;
        while (i < length) {
            // android.R.attr.state_selected
            if (array[i] == 16842913) {
                selected = true;
                break;
            }
            ++i;
        }
        final boolean selected2 = this.selected;
        this.selected = selected;
        return selected2 != this.selected;
    }

    @Override
    public void setAlpha(final int n) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
