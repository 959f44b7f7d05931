// Stands in for Kotlin's collectionSizeOrDefault under a made-up name.
package collections;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {}

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
