// Stand-in for androidx.compose.ui.graphics.ImageBitmap: an Android bitmap.
package androidx.compose.ui.graphics

import android.graphics.Bitmap

class ImageBitmap(private val bitmap: Bitmap) {
    fun asAndroidBitmap(): Bitmap = bitmap
}

fun Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
