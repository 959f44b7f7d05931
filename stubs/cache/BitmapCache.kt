// Stand-in for an image loader's weak bitmap cache (cache.BitmapCache), its key (CacheKey) and
// cached value (CachedValue): put keeps a bitmap under a key, get finds it, trim frees by level. No key or value is made
// here, so both are bare types.
package cache

import android.graphics.Bitmap

interface BitmapCache {
    fun put(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int)

    fun get(key: CacheKey): CachedValue?

    fun trim(level: Int)
}

class CacheKey

class CachedValue
