// Stands in for the image loader's memory-cache key (made-up name media.cache.ImageKey); nothing in the build makes or reads one.
package media.cache;

public final class ImageKey {
}
