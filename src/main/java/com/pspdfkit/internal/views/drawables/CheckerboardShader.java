package com.pspdfkit.internal.views.drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.utilities.ViewUtils;

/** Creates a shader that draws a checkerboard display for any color drawables. */
class CheckerboardShader {

  /** The size of the original tile. */
  private final int tilePx;

  /** The size of the smaller tile. */
  private final int smallTilePx;

  /** The threshold for the bounds when we should use smaller tile size. */
  private final int thresholdPx;

  /**
   * Creates a new checkerboard shader.
   *
   * @param context application context used to lookup for the resources
   */
  public CheckerboardShader(@NonNull Context context) {
    // Areas narrower than 36 dp use the 3 dp tile so the pattern stays visible in small swatches;
    // otherwise 8 dp tiles are used.
    thresholdPx = ViewUtils.dpToPx(context, 36);
    smallTilePx = ViewUtils.dpToPx(context, 3);
    tilePx = ViewUtils.dpToPx(context, 8);
  }

  /**
   * Creates a new checkerboard shader given the size of the tile and the color which should be
   * used.
   *
   * @param tilePx The size of each tile in Pixels.
   * @return A new checkerboard shader with a tile size of tileSize.
   */
  @NonNull
  public static BitmapShader createCheckerboardShader(int tilePx, int color) {
    // Create a 2*tilesize x 2*tilesize bitmap and make it repeat.
    Bitmap shaderBitmap = Bitmap.createBitmap(2 * tilePx, 2 * tilePx, Bitmap.Config.ARGB_8888);
    // The bitmap is 2×2 tiles, so repeating it gives alternating squares. For tilePx 8 the bitmap
    // is 16×16.
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);

    // Draw transparent rects at top-left and bottom-right to represent black.
    paint.setColor(0x22000000);

    Canvas shaderCanvas = new Canvas(shaderBitmap);
    Rect rect = new Rect(0, 0, tilePx, tilePx);
    shaderCanvas.drawRect(rect, paint);
    // Moves the rect to the bottom-right quadrant, forming the diagonal pair of dark squares.
    rect.offset(tilePx, tilePx);
    shaderCanvas.drawRect(rect, paint);

    rect.set(0, 0, 2 * tilePx, 2 * tilePx);
    // The color is painted over the whole bitmap last, so any translucency in it lets the dark
    // squares show through.
    paint.setColor(color);
    shaderCanvas.drawRect(rect, paint);

    return new BitmapShader(shaderBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
  }

  /**
   * Get a shader to draw a checkerboard pattern for a given width and color.
   *
   * <p>Shader is used to visualize the transparency of color.
   *
   * @param width the width of the area to fill, used to pick the tile size
   * @param color the color to draw
   */
  @NonNull
  public BitmapShader getShader(int width, int color) {
    return createCheckerboardShader(
        width < thresholdPx ? smallTilePx : tilePx, color);
  }
}
