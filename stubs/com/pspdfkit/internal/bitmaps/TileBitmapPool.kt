// Stands in for the SDK's pool of page tile bitmaps: bitmaps of the tile size, taken from and given back to a bitmap pool.
package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap

class TileBitmapPool {
    private val pool = BitmapPool(16)
    private var tileWidth = 0
    private var tileHeight = 0

    /** The size of the tiles handed out from now on. */
    @Synchronized
    fun setTileSize(width: Int, height: Int) {
        tileWidth = width
        tileHeight = height
    }

    /** A cleared bitmap of the tile size; null while no tile size is set. */
    @Synchronized
    fun acquire(): Bitmap? = if (tileWidth > 0 && tileHeight > 0) pool.getBitmap(tileWidth, tileHeight) else null

    /** Gives a tile bitmap back (null is ignored). */
    fun release(bitmap: Bitmap?) {
        if (bitmap != null) pool.recycle(bitmap)
    }
}
