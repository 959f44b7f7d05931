// Stands in for the SDK's holder of process-wide services: the bitmap caches and the render bitmap pool.
package com.pspdfkit.internal

import com.pspdfkit.internal.bitmaps.BitmapCaches
import com.pspdfkit.internal.bitmaps.BitmapPool

internal object Modules {
    private val bitmapCaches = BitmapCaches()
    private val bitmapPool = BitmapPool()

    /** The pool of page tile bitmaps, all of the tile size last set. */
    @JvmStatic
    val tileBitmapPool = com.pspdfkit.internal.bitmaps.TileBitmapPool()

    @JvmStatic
    fun getBitmapCache(): BitmapCaches = bitmapCaches

    @JvmStatic
    fun getBitmapPool(): BitmapPool = bitmapPool
}
