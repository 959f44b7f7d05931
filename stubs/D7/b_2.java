// Stands in for Guava's ImmutableMap.Builder (R8 name D7.b_2): put (o) and build (g).
package D7;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b_2<K, V> {
    private final LinkedHashMap<K, V> entries;

    public b_2(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public b_2<K, V> o(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("null key or value");
        // A repeated key keeps its last value here, while Guava's build throws instead.
        entries.put(key, value);
        return this;
    }

    public Map<K, V> g() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
