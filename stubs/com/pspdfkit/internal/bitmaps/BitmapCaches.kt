// Stands in for the SDK's set of bitmap caches: the cache of low-resolution page images that page
// views show while a page renders.
package com.pspdfkit.internal.bitmaps

internal class BitmapCaches {
    private val lowResPageCache = BitmapCache()

    fun getLowResPageCache(): BitmapCache = lowResPageCache
}
