/*
 * Provides stateless helpers for rectangle geometry, color adjustment, color matrices and bitmap
 * conversion. Several rect helpers work on PDF-style "flipped" rects whose top is greater than
 * their bottom, while others use Android's usual top-down layout, so callers must pick the variant
 * that matches their coordinate space. Color inversion and color matrices pass through
 * ColorCorrector, so a single adjusted color and a matrix-filtered bitmap are corrected by the
 * same component. The grayscale weights 0.3, 0.59 and 0.11 appear both in the matrices and in
 * toGrayscaleColor.
 */
package com.pspdfkit.internal.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.utilities.colorcorrection.ColorCorrector;
import com.pspdfkit.utils.EdgeInsets;

import java.io.ByteArrayOutputStream;

/**
 * Utilities for rects, colors and bitmaps.
 */
public final class GraphicsUtils {

  /**
   * Fits a flipped source rect into a flipped target rect, keeping the aspect ratio and centering
   * it. Example: source 200 wide by 100 tall and target 100 by 100 give ratios 2 and 1, so it is
   * width-constrained with factor 0.5. The result is 100 by 50, with x at target.left and top at
   * target.top - 25.
   */
  public static RectF scaleRectToFit(
      @NonNull RectF targetRect, final @NonNull RectF sourceRect, boolean fillFrame) {
    // Rects are "flipped", i.e. top is greater than bottom. The height calculation function
    // compensates for that.
    float aspectRatioSource = sourceRect.width() / negatedHeight(sourceRect);
    float aspectRatioDestination = targetRect.width() / negatedHeight(targetRect);

    // Unless fillFrame is set, a source strictly smaller than the target in both dimensions is
    // returned as an unscaled copy rather than enlarged.
    if (!fillFrame && sourceRect.width() < targetRect.width() && negatedHeight(sourceRect) < negatedHeight(targetRect)) {
      return new RectF(sourceRect);
    } else {
      float singleScalingFactor;

      if (aspectRatioSource >= aspectRatioDestination) {
        // Width-constrained
        singleScalingFactor = targetRect.width() / sourceRect.width();
      } else {
        // Height-constrained
        singleScalingFactor = negatedHeight(targetRect) / negatedHeight(sourceRect);
      }

      final float scaledWidth = singleScalingFactor * sourceRect.width();
      final float scaledHeight = singleScalingFactor * negatedHeight(sourceRect);

      final float shiftedX = (targetRect.width() - scaledWidth) / 2f + targetRect.left;
      // Subtracting moves downward from the target top, because in flipped coordinates y decreases
      // toward the bottom.
      final float shiftedY = targetRect.top - (negatedHeight(targetRect) - scaledHeight) / 2f;

      return new RectF(shiftedX, shiftedY, shiftedX + scaledWidth, shiftedY - scaledHeight);
    }
  }

  /**
   * RectF.height() is bottom - top, which is negative for a flipped rect; negating it gives the
   * positive height.
   */
  private static float negatedHeight(RectF rect) {
    return -rect.height();
  }

  @ColorInt
  public static int invertColor(@ColorInt int color) {
    // Moves the original alpha byte back into place, so only RGB is inverted. Example: 0xFF112233
    // becomes 0xFFEEDDCC before ColorCorrector is applied.
    int alpha = Color.alpha(color) << 24;
    int invertColor = ((~color) & 0x00FFFFFF) | alpha;
    return ColorCorrector.INSTANCE.invertColor(invertColor);
  }

  /**
   * Same fit-and-center logic as scaleRectToFit, but for normal top-down rects. It never enlarges
   * a source that is strictly smaller than the target.
   */
  public static RectF fitRectCentered(@NonNull RectF targetRect, @NonNull RectF sourceRect) {
    float aspectRatioSource = sourceRect.width() / sourceRect.height();
    float aspectRatioDestination = targetRect.width() / targetRect.height();
    if (sourceRect.width() < targetRect.width() && sourceRect.height() < targetRect.height()) {
      return new RectF(sourceRect);
    } else {
      float singleScalingFactor;

      if (aspectRatioSource >= aspectRatioDestination) {
        // Width-constrained
        singleScalingFactor = targetRect.width() / sourceRect.width();
      } else {
        // Height-constrained
        singleScalingFactor = targetRect.height() / sourceRect.height();
      }

      final float scaledWidth = singleScalingFactor * sourceRect.width();
      final float scaledHeight = singleScalingFactor * sourceRect.height();

      final float shiftedX = (targetRect.width() - scaledWidth) / 2f + targetRect.left;
      final float shiftedY = (targetRect.height() - scaledHeight) / 2f + targetRect.top;

      return new RectF(shiftedX, shiftedY, shiftedX + scaledWidth, shiftedY + scaledHeight);
    }
  }

  /**
   * Each edge is shifted by its own value, so unequal offsets resize the rect as well as moving
   * it.
   */
  public static void offsetRectBy(@NonNull RectF rectToOffset, @NonNull RectF offset) {
    rectToOffset.left += offset.left;
    rectToOffset.top += offset.top;
    rectToOffset.right += offset.right;
    rectToOffset.bottom += offset.bottom;
  }

  public static ColorMatrix getColorMatrix(boolean toGrayScale, boolean invertColors) {
    ColorMatrix colorMatrix;

    // Both flags together use the single negative-grayscale matrix instead of chaining two
    // matrices.
    if (toGrayScale && invertColors) {
      colorMatrix = createNegativeGrayscaleMatrix();
    } else if (invertColors) {
      colorMatrix = createInvertMatrix();
    } else if (toGrayScale) {
      colorMatrix = createGrayscaleMatrix();
    } else {
      colorMatrix = new ColorMatrix();
    }

    // Any inverted result is then passed through ColorCorrector's cached matrix, which matches
    // invertColor doing the same for single colors.
    if (invertColors) {
      colorMatrix.postConcat(ColorCorrector.INSTANCE.getCachedInvertMatrix());
    }

    return colorMatrix;
  }

  public static int getMaxBitmapSize(
      int tileEdgeSize, int pageLongEdgeSizePt, @Nullable Rect intersectRect) {
    // -1 marks an unknown page size. A known edge under 30000 caps the result, e.g. tile 512 and
    // page 800 give 512.
    if (pageLongEdgeSizePt != -1 && pageLongEdgeSizePt < 30000) {
      return Math.min(tileEdgeSize, pageLongEdgeSizePt);
    } else if (intersectRect != null && Math.max(intersectRect.width(), intersectRect.height()) > 2048) {
      return Math.min(4096, tileEdgeSize);
    }

    return Math.min(2048, tileEdgeSize);
  }

  /**
   * Converts the color to a grayscale color.
   */
  @ColorInt
  public static int toGrayscaleColor(@ColorInt int color) {
    // Integer math truncates. Example: pure red (255,0,0) gives 7650 / 100 = 76.
    int gray = (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100; // NTSC/PAL
    return Color.argb(Color.alpha(color), gray, gray, gray);
  }

  /**
   * Apply color adjustments {@code toGrayscale} and {@code invertColors} for the give color with respect to given states.
   */
  @ColorInt
  public static int applyColorAdjustments(@ColorInt int color, boolean toGrayscale, boolean invertColors) {
    // Inversion runs before grayscale, which matches the negative-grayscale matrix used when both
    // flags are set.
    if (invertColors) {
      color = GraphicsUtils.invertColor(color);
    }

    if (toGrayscale) {
      color = GraphicsUtils.toGrayscaleColor(color);
    }

    return color;
  }

  /**
   * Makes sure a given rect {@code rectToClamp} lies inside the other rect.
   *
   * @param rectToClamp The rect that should be clamped so it lies inside {@code insideRect}.
   * @param insideRect  The rect that {@code rectToClamp} should be contained within.
   */
  public static void clampRectInside(@NonNull RectF rectToClamp, @NonNull RectF insideRect) {
    // A rect that fits is slid back inside without being resized; the left check runs first, then
    // the right.
    if (rectToClamp.width() <= insideRect.width()) {
      if (rectToClamp.left < insideRect.left) {
        float offset = insideRect.left - rectToClamp.left;
        rectToClamp.left += offset;
        rectToClamp.right += offset;
      }
      if (rectToClamp.right > insideRect.right) {
        float offset = rectToClamp.right - insideRect.right;
        rectToClamp.right -= offset;
        rectToClamp.left -= offset;
      }
    } else {
      // When the rect is wider than insideRect, the overflow is split in half. Example: width 120
      // against 100 gives offset 10, so left becomes -10 and right becomes 110.
      final float offset = (rectToClamp.width() - insideRect.width()) / 2;
      rectToClamp.left = -offset;
      rectToClamp.right = insideRect.width() + offset;
    }
    if (rectToClamp.height() <= insideRect.height()) {
      if (rectToClamp.top < insideRect.top) {
        float offset = insideRect.top - rectToClamp.top;
        rectToClamp.top += offset;
        rectToClamp.bottom += offset;
      }
      if (rectToClamp.bottom > insideRect.bottom) {
        float offset = rectToClamp.bottom - insideRect.bottom;
        rectToClamp.bottom -= offset;
        rectToClamp.top -= offset;
      }
    } else {
      final float offset = (rectToClamp.height() - insideRect.height()) / 2;
      rectToClamp.top = -offset;
      rectToClamp.bottom = insideRect.height() + offset;
    }
  }

  @Nullable
  public static ColorFilter createColorFilter(boolean toGrayscale, boolean invertColors) {
    // Returning null lets callers skip filtering entirely when no adjustment is requested.
    if (!toGrayscale && !invertColors) {
      return null;
    }

    return new ColorMatrixColorFilter(getColorMatrix(toGrayscale, invertColors));
  }

  public static int getTargetBitmapSize(
      int tileEdgeSize, int pageLongEdgeSizePoints, @Nullable Rect intersectRect) {
    // Same thresholds as getMaxBitmapSize: -1 means unknown, and 30000 is the largest page edge
    // used directly.
    if (pageLongEdgeSizePoints != -1 && pageLongEdgeSizePoints < 30000) {
      return Math.min(tileEdgeSize, pageLongEdgeSizePoints);
    } else if (intersectRect != null && Math.max(intersectRect.width(), intersectRect.height()) > 2048) {
      return Math.min(4096, tileEdgeSize);
    }

    return Math.min(2048, tileEdgeSize);
  }

  /**
   * Clamps {@code rectToClamp} so it lies inside {@code boundingRect}, for rects whose top is
   * greater than their bottom.
   */
  public static void clampRectWithinBounds(@NonNull RectF rectToClamp, @NonNull RectF boundingRect) {
    // Horizontal handling is the same as in clampRectInside; only the vertical part below accounts
    // for flipped coordinates.
    if (rectToClamp.width() <= boundingRect.width()) {
      if (rectToClamp.left < boundingRect.left) {
        final float difference = boundingRect.left - rectToClamp.left;
        rectToClamp.left += difference;
        rectToClamp.right += difference;
      }
      if (rectToClamp.right > boundingRect.right) {
        final float difference = rectToClamp.right - boundingRect.right;
        rectToClamp.right -= difference;
        rectToClamp.left -= difference;
      }
    } else {
      final float difference = (rectToClamp.width() - boundingRect.width()) / 2;
      rectToClamp.left = -difference;
      rectToClamp.right = boundingRect.width() + difference;
    }
    // Compares flipped heights (top - bottom). A rect above the bounds is moved down and then, if
    // still needed, up from the bottom.
    if (rectToClamp.top - rectToClamp.bottom <= boundingRect.top - boundingRect.bottom) {
      if (rectToClamp.top > boundingRect.top) {
        rectToClamp.bottom -= rectToClamp.top - boundingRect.top;
        rectToClamp.top = boundingRect.top;
      }
      if (rectToClamp.bottom < boundingRect.bottom) {
        rectToClamp.top += boundingRect.bottom - rectToClamp.bottom;
        rectToClamp.bottom = boundingRect.bottom;
      }
    } else {
      // Rect is larger than the bounds. move top and bottom margins equally.
      float difference = (rectToClamp.top - rectToClamp.bottom) - (boundingRect.top - boundingRect.bottom);
      difference /= 2.0f;
      // Example: rect height 120 and bounds height 100 give a difference of 10, so top becomes 110
      // and bottom becomes -10.
      rectToClamp.top = (boundingRect.top - boundingRect.bottom) + difference;
      rectToClamp.bottom = -difference;
    }
  }

  public static RectF createRectFromCenter(float x, float y, float targetSizeWidth, float targetSizeHeight) {
    final float halfWidth = targetSizeWidth / 2.0f;
    final float halfHeight = targetSizeHeight / 2.0f;

    // Builds a flipped rect: top is y plus half the height, bottom is y minus it.
    return new RectF(x - halfWidth, y + halfHeight, x + halfWidth, y - halfHeight);
  }

  public static Bitmap drawableToBitmap(Drawable drawable) {
    // Returns the drawable's own bitmap object rather than a new one, so changes to it affect the
    // drawable.
    if (drawable instanceof BitmapDrawable
        && (((BitmapDrawable) drawable).getBitmap() != null)) {
      return ((BitmapDrawable) drawable).getBitmap();
    }

    Bitmap bitmap;
    // Drawables without an intrinsic size, which report 0 or -1, are drawn into a 1x1 bitmap
    // instead of failing allocation.
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    } else {
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
          Bitmap.Config.ARGB_8888);
    }
    final Canvas canvas = new Canvas(bitmap);
    // Sets the bounds to the bitmap's size, so the whole drawable is scaled into it; this changes
    // the drawable's bounds as a side effect.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  public static PointF getRectCenter(RectF rect) {
    return new PointF(rect.centerX(), rect.centerY());
  }

  public static void transformPath(
      @NonNull Path pathSrc, @NonNull Path pathDest, @NonNull Matrix transformMatrix) {
    // Copies the source path into the destination first, so pathSrc itself is never transformed.
    pathDest.set(pathSrc);
    pathDest.transform(transformMatrix);
  }

  /**
   * Computes 255 - value for R, G and B and leaves alpha unchanged.
   */
  private static ColorMatrix createInvertMatrix() {
    // @formatter:off
    float[] inputMatrix =
        {-1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
         0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
         0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
         0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    // @formatter:on
    return new ColorMatrix(inputMatrix);
  }

  /**
   * The gray luminance is subtracted from 255, so each channel gets the same inverted gray value.
   */
  private static ColorMatrix createNegativeGrayscaleMatrix() {
    // @formatter:off
    float[] inputMatrix =
        {-0.3f, -0.59f, -0.11f, 0.0f, 255.0f,
         -0.3f, -0.59f, -0.11f, 0.0f, 255.0f,
         -0.3f, -0.59f, -0.11f, 0.0f, 255.0f,
         0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    // @formatter:on
    return new ColorMatrix(inputMatrix);
  }

  public static ColorMatrix createGrayscaleMatrix() {
    // @formatter:off
    float[] inputMatrix =
        {0.3f, 0.59f, 0.11f, 0.0f, 0.0f,
            0.3f, 0.59f, 0.11f, 0.0f, 0.0f,
            0.3f, 0.59f, 0.11f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    // @formatter:on
    return new ColorMatrix(inputMatrix);
  }

  public static Bitmap decodeBase64Bitmap(@NonNull String encodedContents) {
    // Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns null
    // if the bytes are not a decodable image.
    byte[] decodedString = Base64.decode(encodedContents, Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
  }

  public static String encodeBitmapToBase64(@NonNull Bitmap bitmap) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
    // Base64.DEFAULT wraps the output with line breaks.
    return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
  }

  /**
   * Insets a flipped rect: top moves down by subtracting and bottom moves up by adding.
   */
  public static void insetRect(RectF rect, EdgeInsets insets) {
    rect.left += insets.left;
    rect.top -= insets.top;
    rect.right -= insets.right;
    rect.bottom += insets.bottom;
  }
}
