package com.pspdfkit.internal.views.drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/** BitmapDrawable with fade-in transition on composite Bitmap change. */
public class FadeInBitmapDrawable extends BitmapDrawable {

  /** Previous drawable, which will be used to draw the transition animation. */
  private Drawable previousDrawable;

  /** Is this drawable currently fading from an old bitmap? */
  private boolean fading;

  /** Initial value of alpha. */
  private int alpha = 255;

  /** The moment the Drawable was created. */
  private final long startTime;

  public FadeInBitmapDrawable(
      @NonNull Resources res,
      @NonNull Bitmap bitmap,
      Drawable previousDrawable,
      boolean forceFade) {
    super(res, bitmap);
    // Without forceFade, no previous drawable is kept and the bitmap is drawn at once.
    if (forceFade) {
      this.previousDrawable = previousDrawable;
    }
    this.fading = forceFade;
    this.startTime = SystemClock.uptimeMillis();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Bitmap bitmap = getBitmap();
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }

    if (!fading) {
      super.draw(canvas);
    } else {
      // The fade lasts 100 ms; for example, 50 ms after creation the new bitmap is drawn at half
      // alpha.
      float normalizedProgress = (SystemClock.uptimeMillis() - startTime) / 100f;
      // When the animation has finished, remove the reference to the previous drawable so it can
      // be garbage collected.
      if (normalizedProgress >= 1.0f) {
        fading = false;
        previousDrawable = null;
        super.draw(canvas);
      } else {
        // When the animation is still progressing, just draw the two bitmaps on top of each other
        // with appropriate opacity.
        if (previousDrawable != null) {
          previousDrawable.draw(canvas);
        }
        // The faded alpha is applied only for this draw and is restored right after, so the stored
        // alpha stays the caller's value.
        super.setAlpha((int) (normalizedProgress * alpha));
        super.draw(canvas);
        super.setAlpha(alpha);
      }
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    if (previousDrawable != null) {
      previousDrawable.setBounds(bounds);
    }
    super.onBoundsChange(bounds);
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    if (previousDrawable != null) {
      previousDrawable.setAlpha(alpha);
    }
    super.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    super.setColorFilter(cf);
    if (previousDrawable != null) {
      previousDrawable.setColorFilter(cf);
    }
  }
}
