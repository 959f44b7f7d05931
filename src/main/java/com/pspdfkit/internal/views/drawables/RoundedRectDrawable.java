package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.utilities.ColorUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

/** Creates a rectangle drawable, which allows displaying a slim border around it. */
public class RoundedRectDrawable extends Drawable {

  /** A white paint drawn below the fill. */
  private final Paint shadowPaint;

  /** A paint for filling the drawable with a color. */
  private final Paint fillPaint;

  /** A paint used to draw a slim border around the drawable. */
  private final Paint borderPaint;

  /** The drawable bounds. */
  private final RectF boundsRect;

  /** A path created from the bounds minus the inner area inset by the border width. */
  private final Path borderPath;

  /** The color of the drawable. */
  private final int color;

  /** Checkerboard shader which is drawn as a background when color is transparent. */
  private CheckerboardShader shader;

  /** Width of the drawable border. */
  private final float borderWidth;

  /** Drawable corner radius. */
  private final float cornerRadius;

  /** Alpha set through {@link #setAlpha(int)}, or null if none was set. */
  @Nullable private Integer requestedAlpha;

  /** Whether a color filter was set through {@link #setColorFilter(ColorFilter)}. */
  private boolean hasRequestedColorFilter;

  /** Color filter set through {@link #setColorFilter(ColorFilter)}. */
  @Nullable private ColorFilter requestedColorFilter;

  /**
   * Creates a new drawable.
   *
   * @param context application context
   * @param color that will be used by the drawable
   */
  public RoundedRectDrawable(@NonNull Context context, @ColorInt int color) {
    // Defaults to a corner radius of 2 dp.
    this(context, color, 2);
  }

  /**
   * Creates a new drawable with a custom border radius.
   *
   * @param context application context
   * @param color that will be used by the drawable
   */
  public RoundedRectDrawable(@NonNull Context context, @ColorInt int color, int radiusInDp) {
    this.shadowPaint = new Paint();
    this.fillPaint = new Paint();
    this.borderPaint = new Paint();
    this.boundsRect = new RectF();
    this.borderPath = new Path();
    this.color = color;

    // Setup the white shadow paint.
    shadowPaint.setStyle(Paint.Style.FILL);
    shadowPaint.setAntiAlias(true);
    shadowPaint.setColor(Color.WHITE);

    // If the color is transparent, the checkerboard shader will be drawn behind.
    if (Color.alpha(color) != 0xFF) {
      shader = new CheckerboardShader(context);
    }

    // Setup the color fill paint.
    updateFillPaint(0);

    // Setup the darker border paint.
    borderPaint.setStyle(Paint.Style.FILL);
    borderPaint.setDither(true);
    borderPaint.setAntiAlias(true);
    // Multiplying this near-white by the color darkened to 90% luminance gives a border slightly
    // darker than the fill.
    borderPaint.setColor(0xAAFFFFFF);
    // Border color is the color adjusted to 90% of luminance.
    borderPaint.setColorFilter(
        new PorterDuffColorFilter(
            ColorUtils.adjustLuminance(color, 0.9f), PorterDuff.Mode.MULTIPLY));

    this.cornerRadius = ViewUtils.dpToPx(context, radiusInDp);

    this.borderWidth = ViewUtils.dpToPx(context, 1);
  }

  private void updateFillPaint(int width) {
    fillPaint.reset();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);

    if (shader == null) {
      // Translucent fallback.
      if (Color.alpha(color) == 255) {
        fillPaint.setColor(color);
        fillPaint.setColorFilter(null);
      } else {
        fillPaint.setColor(0xAAFFFFFF);
        fillPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
      }
    } else {
      fillPaint.setShader(shader.getShader(width, color));
    }

    if (requestedAlpha != null) {
      fillPaint.setAlpha(requestedAlpha);
    }
    if (hasRequestedColorFilter) {
      fillPaint.setColorFilter(requestedColorFilter);
    }
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    // The white layer goes first so a translucent fill is shown over white rather than over
    // whatever lies behind.
    canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, shadowPaint);
    canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, fillPaint);
    canvas.drawPath(borderPath, borderPaint);
  }

  @Override
  public void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    boundsRect.set(bounds);

    updateFillPaint(bounds.width());

    borderPath.reset();
    borderPath.addRoundRect(
        boundsRect, cornerRadius, cornerRadius, Path.Direction.CW);
    // With EVEN_ODD, the inner rounded rect cancels the outer one, leaving only a ring one border
    // width thick.
    borderPath.setFillType(Path.FillType.EVEN_ODD);

    // Determine the other path which is fully transparent.
    final RectF clipPathRect = new RectF(boundsRect);
    clipPathRect.inset(borderWidth, borderWidth);

    // When the bounds are narrower or shorter than twice the border width, the inner hole is
    // skipped and the whole area is filled with the border.
    if (clipPathRect.width() > 0 && clipPathRect.height() > 0) {
      borderPath.addRoundRect(
          clipPathRect,
          Math.max(cornerRadius - borderWidth, 0),
          Math.max(cornerRadius - borderWidth, 0),
          Path.Direction.CW);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Only the fill takes alpha. The white layer and border stay opaque.
    requestedAlpha = alpha;
    fillPaint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    hasRequestedColorFilter = true;
    requestedColorFilter = colorFilter;
    fillPaint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
