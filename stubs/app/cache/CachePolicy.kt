// Stands in for the image loader's EXIF orientation policy (coil.decode.ExifOrientationPolicy) under a made-up name: whether a decoded image is turned by its EXIF orientation.
package app.cache

enum class CachePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL,
}
