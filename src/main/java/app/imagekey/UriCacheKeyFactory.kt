package app.imagekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import app.imagerequest.RequestOptions

/**
 * Puts the night-mode bits of `uiMode` into the cache key of `android.resource` URIs,
 * so that resource images are cached separately for light and dark modes.
 */
class UriCacheKeyFactory : CacheKeyFactory {
    override fun key(
        data: Any,
        options: RequestOptions,
    ): String {
        // Non-Uri data fails here with a ClassCastException rather than falling back to a default
        // key.
        val uri = data as Uri

        // Only android.resource URIs get the night suffix; other schemes key on the plain URI
        // string.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
