// Stands in for the image loader's memory-cache value (made-up name media.cache.DecodeResult); nothing in the build makes or reads one.
package media.cache;

public final class DecodeResult {
}
