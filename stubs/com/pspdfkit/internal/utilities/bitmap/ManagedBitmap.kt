// Stand-in for the SDK's reference-counted bitmap: recycled when the last holder releases it.
package com.pspdfkit.internal.utilities.bitmap

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicInteger

open class ManagedBitmap(val bitmap: Bitmap) {
    private val references = AtomicInteger(1)

    fun retain() {
        references.incrementAndGet()
    }

    fun release() {
        if (references.decrementAndGet() == 0) onLastRelease()
    }

    /** The last holder let the bitmap go. */
    protected open fun onLastRelease() {
        bitmap.recycle()
    }
}
