package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.bitmap.ManagedBitmap

/**
 * Represents a single cached entry in [BitmapCache].
 *
 * @param managedBitmap The [ManagedBitmap] used for rendering this page.
 * @param renderOptions The [RenderOptions] used to render the page bitmap.
 */
internal class CachedBitmap(private val managedBitmap: ManagedBitmap, renderOptions: RenderOptions) {
    /**
     * Only the hash is stored, not the options, so two different option sets with equal hashes
     * count as a match.
     */
    private val renderOptionsHash: Int

    init {
        // The constructor takes a reference on the bitmap; the cache's entryRemoved releases it,
        // so each CachedBitmap holds exactly one retain.
        managedBitmap.retain()
        renderOptionsHash = renderOptionsHash(renderOptions)
    }

    fun getBitmap(): Bitmap {
        return managedBitmap.bitmap
    }

    fun getManagedBitmap(): ManagedBitmap {
        return managedBitmap
    }

    /**
     * @return True if the given render options match the ones used to render this bitmap.
     */
    fun matchesOptions(renderOptions: RenderOptions): Boolean {
        return renderOptionsHash == renderOptionsHash(renderOptions)
    }
}
