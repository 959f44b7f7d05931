// Stands in for the SDK's recyclable bitmap: the reference-counted bitmap that, once its last holder
// lets it go, goes back to the pool it came from (or is recycled when it came from none).
package com.pspdfkit.internal.utilities.bitmap

import android.graphics.Bitmap
import com.pspdfkit.internal.bitmaps.BitmapPool

class RecyclableBitmap(private val pool: BitmapPool?, bitmap: Bitmap) : ManagedBitmap(bitmap) {
    constructor(bitmap: Bitmap) : this(null, bitmap)

    /** This holder lets the bitmap go. */
    fun recycle() = release()

    override fun onLastRelease() {
        if (pool != null) pool.recycle(bitmap) else bitmap.recycle()
    }
}
