// Stands in for the SDK's pool of render bitmaps: bitmaps given back are kept (a few) and handed out
// again, cleared, for the same size.
package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap
import android.graphics.Color

class BitmapPool(private val maxFreeBitmaps: Int = 8) {
    private val free = ArrayList<Bitmap>()

    @Synchronized
    fun getBitmap(width: Int, height: Int): Bitmap {
        val index = free.indexOfFirst { it.width == width && it.height == height }
        if (index < 0) return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        return free.removeAt(index).apply { eraseColor(Color.TRANSPARENT) }
    }

    @Synchronized
    fun recycle(bitmap: Bitmap) {
        if (bitmap.isRecycled || free.any { it === bitmap }) return
        if (bitmap.isMutable && free.size < maxFreeBitmaps) free.add(bitmap) else bitmap.recycle()
    }
}
