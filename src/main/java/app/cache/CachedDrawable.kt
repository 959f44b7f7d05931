/*
 * Pairs a loaded drawable with whether it came from cache.
 */
package app.cache

import android.graphics.drawable.Drawable

data class CachedDrawable(
    val drawable: Drawable,
    val fromCache: Boolean
)
