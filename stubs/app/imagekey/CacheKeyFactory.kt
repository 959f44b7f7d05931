// Stand-in for the image loader's Keyer (coil.key.Keyer) under a made-up name: the memory cache key of a request's data.
package app.imagekey

import app.imagerequest.RequestOptions

interface CacheKeyFactory {
    fun key(data: Any, options: RequestOptions): String?
}
