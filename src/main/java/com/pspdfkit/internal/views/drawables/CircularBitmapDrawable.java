package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Size;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.ViewUtils;

/**
 * A drawable which creates a circle around a bitmap image. After creation of the circle drawable,
 * it's not possible to resize it, because it is always drawn as the same size.
 */
public class CircularBitmapDrawable extends Drawable {

  /** The composite bitmap drawn as a part of this drawable. */
  @NonNull private final Bitmap bitmap;

  /** A paint used for drawing the bitmap. */
  @NonNull private final Paint paint;

  @NonNull
  public static CircularBitmapDrawable create(
      @NonNull Context context, @NonNull Drawable drawable, @ColorInt int borderColor) {
    return new CircularBitmapDrawable(context, drawable, borderColor);
  }

  public CircularBitmapDrawable(
      @NonNull Context context, @NonNull Drawable drawable, @ColorInt int borderColor) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap sourceBitmap = GraphicsUtils.drawableToBitmap(drawable);
    int sourceWidth = sourceBitmap.getWidth();
    int sourceHeight = sourceBitmap.getHeight();

    final int marginFromBorder = ViewUtils.dpToPx(context, 8);
    // The square side is the source width plus 8 dp on each side; for a 24 px icon at density 2 it
    // is 24 + 32 = 56 px. The source height is not used for the size.
    int newIconSize = 2 * marginFromBorder + sourceWidth;
    float newIconStartOffset = (newIconSize - sourceWidth) / 2f;

    float radius = newIconSize / 2f;
    bitmap = createEmptyBitmap(newIconSize, newIconSize);

    Canvas canvas = new Canvas(bitmap);
    // Draw source icon into center box.
    canvas.drawBitmap(sourceBitmap, newIconStartOffset, (newIconSize - sourceHeight) / 2f, null);
    // Cut a canvas when drawing the border color.
    canvas.drawCircle(radius, radius, radius, createBorderPaint(borderColor));
  }

  public CircularBitmapDrawable(
      @NonNull Context context,
      @NonNull Drawable drawable,
      @ColorInt int borderColor,
      @NonNull Size circularBackgroundSize,
      @Nullable Path overlaidPath,
      @Nullable Paint overlaidPaint,
      boolean drawOnTransparentBackground) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bitmap sourceBitmap = GraphicsUtils.drawableToBitmap(drawable);
    int sourceWidth = sourceBitmap.getWidth();
    int sourceHeight = sourceBitmap.getHeight();

    bitmap =
        createEmptyBitmap(circularBackgroundSize.getWidth(), circularBackgroundSize.getHeight());

    Canvas canvas = new Canvas(bitmap);
    // The same 12 dp radius is used for both the background and the cut-out, so the two shapes
    // line up.
    int borderRadius = ViewUtils.dpToPx(context, 12);
    if (!drawOnTransparentBackground) {
      // Draw the background unless drawing on a transparent background.
      Paint backgroundPaint = new Paint();
      backgroundPaint.setColor(
          Color.argb(
              240, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));
      RectF boundingRect =
          new RectF(0, 0, circularBackgroundSize.getWidth(), circularBackgroundSize.getHeight());
      canvas.drawRoundRect(boundingRect, borderRadius, borderRadius, backgroundPaint);
    }
    // Draw source icon into center box.
    canvas.drawBitmap(
        sourceBitmap,
        (circularBackgroundSize.getWidth() - sourceWidth) / 2f,
        (circularBackgroundSize.getHeight() - sourceHeight) / 2f,
        null);
    // Draw optional overlaidPath with paint.
    if (overlaidPath != null) {
      // overlaidPaint is expected to be non-null whenever a path is given.
      canvas.drawPath(overlaidPath, overlaidPaint);
    }
    // Cut a canvas when drawing the border color.
    if (drawOnTransparentBackground) {
      RectF boundingRect =
          new RectF(0, 0, circularBackgroundSize.getWidth(), circularBackgroundSize.getHeight());
      // On a transparent background, the rounded rect is drawn with SRC_OUT, so the icon and
      // overlay become holes in a colored plate.
      canvas.drawRoundRect(boundingRect, borderRadius, borderRadius, createBorderPaint(borderColor));
    }
  }

  /**
   * Creates and returns a new composite bitmap.
   *
   * @param width it's width.
   * @param height it's height.
   * @return the composite bitmap.
   */
  @NonNull
  private Bitmap createEmptyBitmap(int width, int height) {
    // Fixes the bounds to the bitmap size; the drawable is always drawn at this size from the
    // origin.
    setBounds(0, 0, width, height);
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  /**
   * Creates a border paint which will immediately cut the center circle into a transparent shape.
   */
  private Paint createBorderPaint(@ColorInt int borderColor) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // Alpha is always 240, whatever the alpha of borderColor.
    paint.setColor(
        Color.argb(
            240, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    return paint;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    canvas.drawBitmap(bitmap, 0, 0, paint);
  }

  @Override
  public int getIntrinsicHeight() {
    return bitmap.getHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return bitmap.getWidth();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  /**
   * Creates a new instance of CircularBitmapDrawable with a customizable background size and
   * optional overlay.
   *
   * @param context Application context
   * @param drawable The drawable to be drawn as the bitmap
   * @param borderColor The color of the circular border
   * @param circularBackgroundSize The size of the circular background displaying the drawable
   * @param overlaidPath Optional path to draw over the drawable
   * @param overlaidPaint Paint for the optional overlay
   * @param drawOnTransparentBackground Whether to draw on a transparent background
   * @return A new instance of CircularBitmapDrawable
   */
  @NonNull
  public static CircularBitmapDrawable createWithOptions(
      @NonNull Context context,
      @NonNull Drawable drawable,
      @ColorInt int borderColor,
      @NonNull Size circularBackgroundSize,
      @Nullable Path overlaidPath,
      @Nullable Paint overlaidPaint,
      boolean drawOnTransparentBackground) {
    return new CircularBitmapDrawable(
        context,
        drawable,
        borderColor,
        circularBackgroundSize,
        overlaidPath,
        overlaidPaint,
        drawOnTransparentBackground);
  }
}
