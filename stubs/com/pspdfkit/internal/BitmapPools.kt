// Stands in for the SDK's bitmap pools: the pool of page bitmaps that thumbnails are rendered into, reused by size.
package com.pspdfkit.internal

import android.graphics.Bitmap

object BitmapPools {
    val pool = Pool()

    class Pool {
        private val free = ArrayDeque<Bitmap>()

        /** A free bitmap of the size (cleared), or a new one. */
        @Synchronized
        fun obtain(width: Int, height: Int): Bitmap {
            val reused = free.firstOrNull { !it.isRecycled && it.width == width && it.height == height }
            if (reused != null) {
                free.remove(reused)
                reused.eraseColor(0)
                return reused
            }
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        /** Gives the bitmap back for reuse; null is ignored. */
        @Synchronized
        fun release(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled && bitmap !in free) free.addLast(bitmap)
        }
    }
}
