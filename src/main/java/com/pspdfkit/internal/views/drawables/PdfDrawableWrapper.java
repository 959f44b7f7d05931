package com.pspdfkit.internal.views.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.drawable.PdfDrawable;

/** PDF drawable wrapper. Wraps the existing drawable and adjusts the matrix to match the view. */
public class PdfDrawableWrapper extends Drawable {

  /** PDF drawable to wrap. */
  @NonNull private final PdfDrawable drawable;

  /** The scale of the PDF document. */
  private final float scale;

  /** The transformation matrix for converting PDF into the screen coordinates. */
  @NonNull private final Matrix matrix;

  /**
   * Creates a new PDF drawable wrapper.
   *
   * @param drawable the drawable to wrap.
   * @param scale the scale of the base PDF document.
   */
  public PdfDrawableWrapper(@NonNull PdfDrawable drawable, float scale) {
    this.matrix = new Matrix();
    this.drawable = drawable;
    this.scale = scale;
  }

  @Override
  public int getOpacity() {
    return drawable.getOpacity();
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter cf) {
    drawable.setColorFilter(cf);
  }

  @Override
  public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);

    matrix.reset();
    // Adjust matrix to compensate for the PDF coordinates system to match the view coordinates.
    matrix.setScale(scale, -scale);

    // Moves the mirrored origin to the bottom-left corner of the bounds, (left, bottom).
    matrix.postTranslate(left, bottom);

    // Set the matrix.
    drawable.updatePdfToViewTransformation(matrix);
  }

  @Override
  public void setBounds(@NonNull Rect bounds) {
    // Forwarded so that both overloads update the PDF-to-view matrix.
    setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    drawable.draw(canvas);
  }
}
