// Stands in for the image loader's EXIF orientation policy (coil.decode.ExifOrientationPolicy) under a made-up name: whether a decoded image is turned by its EXIF orientation.
// Only the type: no value of it is named.
package app.cache

enum class CachePolicy
