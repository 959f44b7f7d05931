// Stand-in for the SDK's image signature canvas: the signature canvas showing a picked image (fitted, centred) under the strokes.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class SignatureScreenComposables extends ElectronicSignatureCanvas {
    private Bitmap image;

    public SignatureScreenComposables(Context context) {
        super(context);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(image, fit, null);
        }
        super.onDraw(canvas);
    }
}
