// Stand-in for an image loader's weak bitmap cache (cache.BitmapCache), its key (CacheKey) and
// cached value (CachedValue): put keeps a bitmap under a key, get finds it, trim frees by level.
package cache

import android.graphics.Bitmap

interface BitmapCache {
    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)

    fun get(key: CacheKey): CachedValue?

    fun trim(level: Int)
}

data class CacheKey(val key: String)

class CachedValue(val bitmap: Bitmap, val extras: Map<*, *>)
