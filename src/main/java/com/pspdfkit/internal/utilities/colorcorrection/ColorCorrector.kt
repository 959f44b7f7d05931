package com.pspdfkit.internal.utilities.colorcorrection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

object ColorCorrector {

    /**
     * Built on first use and then shared, so every caller gets the same matrix instance; callers
     * must not modify it.
     */
    private val invertMatrixLazy: Lazy<ColorMatrix> = lazy { createInvertMatrix() }

    /**
     * Creates a [ColorMatrix] which rotates the hues of the [Bitmap] it's applied to by 180 degrees.
     *
     * @return hue rotation [ColorMatrix]
     */
    private fun createInvertMatrix(): ColorMatrix {
        // cos = -1 and sin = 0 describe a rotation by 180 degrees.
        return createHueRotationMatrix(cosHue = -1.0f, sinHue = 0.0f)
    }

    fun getCachedInvertMatrix(): ColorMatrix = invertMatrixLazy.value

    /**
     * This creates a Color Matrix which rotates the color spectrum when applied with the
     * [ColorMatrixColorFilter].
     *
     * Applying the rotation filter will shift all colors by the specified angle around the color
     * wheel.
     *
     * @param cosHue cosine of the rotation angle.
     * @param sinHue sine of the rotation angle.
     */
    fun createHueRotationMatrix(cosHue: Float, sinHue: Float): ColorMatrix {
        // Each luminance weight (0.213, 0.715, 0.072) stays on the grey axis, so greys map to
        // themselves and only hue turns. With cosHue = 1 and sinHue = 0 this reduces to the
        // identity.
        val a00 = (0.213f + cosHue * 0.787f - sinHue * 0.213f)
        val a10 = (0.715f - cosHue * 0.715f - sinHue * 0.715f)
        val a20 = (0.072f - cosHue * 0.072f + sinHue * 0.928f)
        val a01 = (0.213f - cosHue * 0.213f + sinHue * 0.143f)
        val a11 = (0.715f + cosHue * 0.285f + sinHue * 0.140f)
        val a21 = (0.072f - cosHue * 0.072f - sinHue * 0.283f)
        val a02 = (0.213f - cosHue * 0.213f - sinHue * 0.787f)
        val a12 = (0.715f - cosHue * 0.715f + sinHue * 0.715f)
        val a22 = (0.072f + cosHue * 0.928f + sinHue * 0.072f)

        // Android reads the array row-major as 4x5, one row per output channel R, G, B, A. The
        // last row copies alpha unchanged and all offsets are zero.
        return ColorMatrix(
            floatArrayOf(
                a00, a10, a20, 0f, 0f,
                a01, a11, a21, 0f, 0f,
                a02, a12, a22, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /**
     * Transforms the given color, using the cached [ColorMatrix] from [getCachedInvertMatrix].
     *
     * @param color the ARGB color to transform
     * @return the transformed color value. The alpha value remains unchanged.
     */
    fun invertColor(color: Int): Int {
        // With the 180 degree matrix, pure red (1, 0, 0) becomes about (-0.57, 0.43, 0.43) before
        // clamping, giving 0 red and about 109 for green and blue.
        return transformColor(color, getCachedInvertMatrix())
    }

    /**
     * Applies the cached [ColorMatrix] transformation to a [Bitmap], in-place.
     *
     * @param bitmap the bitmap to transform.
     */
    fun applyToBitmap(bitmap: Bitmap) {
        val colorMatrix = getCachedInvertMatrix()

        // A fresh Paint is made on each call, so the shared matrix is only read here.
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

        // In-place drawing.
        val canvas = Canvas(bitmap)
        // Source and target are the same bitmap, so this requires a mutable bitmap.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    /**
     * Transforms a color using a given color matrix.
     *
     * @param color The ARGB color that should be transformed
     * @param colorMatrix The color matrix that will be applied.
     * @return the transformed color, each channel clamped to 0..255.
     */
    fun transformColor(color: Int, colorMatrix: ColorMatrix): Int {
        // Channels are scaled to 0..1 so the matrix offsets in columns 4, 9, 14 and 19 act as
        // fractions, not as 0..255 values.
        val alpha = Color.alpha(color).toFloat() / 255.0f
        val red = Color.red(color).toFloat() / 255.0f
        val green = Color.green(color).toFloat() / 255.0f
        val blue = Color.blue(color).toFloat() / 255.0f
        val colorMatrixValues = colorMatrix.array

        // Each output channel uses one 5-wide row of the matrix: four weights for R, G, B and A,
        // then a constant offset.
        val newRed = colorMatrixValues[0] * red +
            colorMatrixValues[1] * green +
            colorMatrixValues[2] * blue +
            colorMatrixValues[3] * alpha +
            colorMatrixValues[4]
        val newGreen = colorMatrixValues[5] * red +
            colorMatrixValues[6] * green +
            colorMatrixValues[7] * blue +
            colorMatrixValues[8] * alpha +
            colorMatrixValues[9]
        val newBlue = colorMatrixValues[10] * red +
            colorMatrixValues[11] * green +
            colorMatrixValues[12] * blue +
            colorMatrixValues[13] * alpha +
            colorMatrixValues[14]
        val newAlpha = colorMatrixValues[15] * red +
            colorMatrixValues[16] * green +
            colorMatrixValues[17] * blue +
            colorMatrixValues[18] * alpha +
            colorMatrixValues[19]
        // Clamping values
        return Color.argb(
            newAlpha.times(255).toInt().coerceIn(0, 255),
            newRed.times(255).toInt().coerceIn(0, 255),
            newGreen.times(255).toInt().coerceIn(0, 255),
            newBlue.times(255).toInt().coerceIn(0, 255)
        )
    }
}
