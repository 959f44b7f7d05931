// Stands in for the SDK's bitmap pools: the pool of page bitmaps that thumbnails are rendered into, reused by size.
package com.pspdfkit.internal

import android.graphics.Bitmap

object BitmapPools {
    val pool = Pool()

    /** Hands on to the render bitmap pool ([Modules.getBitmapPool]). */
    class Pool {
        /** A free bitmap of the size (cleared), or a new one. */
        fun obtain(width: Int, height: Int): Bitmap = Modules.getBitmapPool().getBitmap(width, height)

        /** Gives the bitmap back for reuse; null is ignored. */
        fun release(bitmap: Bitmap?) {
            if (bitmap != null) Modules.getBitmapPool().recycle(bitmap)
        }
    }
}
