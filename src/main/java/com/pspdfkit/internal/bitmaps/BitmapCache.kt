package com.pspdfkit.internal.bitmaps

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.pspdfkit.internal.rendering.options.RenderOptions
import com.pspdfkit.internal.utilities.bitmap.ManagedBitmap
import java.util.Locale

/**
 * Caches page bitmaps, keyed by document and page index.
 *
 * Internally uses an LRU eviction policy to limit the number of cached bitmaps.
 */
internal class BitmapCache
@JvmOverloads
constructor(
    // The maximum size is in "units", where each entry has a size of 1.
    cacheSize: Int = 10
) {

    // With every entry sized 1, cacheSize is the maximum number of cached pages, 10 by default.
    private val cache: LruStore = LruStore(cacheSize)

    fun storeBitmap(renderOptions: RenderOptions, bitmap: ManagedBitmap) {
        cache.put(
            cacheKey(renderOptions.document.uid, renderOptions.pageIndex),
            CachedBitmap(bitmap, renderOptions)
        )
    }

    fun getBitmap(renderOptions: RenderOptions): Bitmap? {
        val cachedBitmap = cache.get(cacheKey(renderOptions.document.uid, renderOptions.pageIndex))
        if (cachedBitmap != null) {
            // Locks on the Bitmap object itself, so any other code synchronizing on the same
            // bitmap is excluded while the options are checked.
            synchronized(cachedBitmap.getBitmap()) {
                // An entry for the same document and page rendered with other options yields null
                // rather than a stale bitmap; the entry stays cached.
                return when (cachedBitmap.matchesOptions(renderOptions)) {
                    true -> cachedBitmap.getBitmap()
                    else -> null
                }
            }
        }
        return null
    }

    fun removeBitmap(documentUid: String, pageIndex: Int) {
        cache.remove(cacheKey(documentUid, pageIndex))
    }

    /**
     * Removes all cached bitmaps from the cache.
     */
    fun clear() {
        cache.evictAll()
    }

    /**
     * Creates a unique cache key.
     */
    private fun cacheKey(documentUid: String, pageIndex: Int): String {
        // Example: uid "abc", page 3 gives "d[abc]p[3]". Options are not part of the key, so
        // storing the same page again replaces the previous entry.
        return String.format(Locale.getDefault(), "d[%s]p[%d]", documentUid, pageIndex)
    }

    /**
     * Internal implementation of the LRU cache for bitmaps.
     */
    private class LruStore(cacheSize: Int) :
        LruCache<String, CachedBitmap>(cacheSize) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: CachedBitmap,
            newValue: CachedBitmap?
        ) {
            super.entryRemoved(evicted, key, oldValue, newValue)

            // Runs on eviction, explicit removal and replacement by put, releasing the retain
            // taken in CachedBitmap's constructor.
            oldValue.getManagedBitmap().release()
        }
    }
}
