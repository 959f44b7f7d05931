// Stands in for Kotlin's mapCapacity under a made-up name: a hash map capacity that holds the size without rehashing.
package collections;

public final class MapUtils {
    private MapUtils() {}

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1f);
        return Integer.MAX_VALUE;
    }
}
