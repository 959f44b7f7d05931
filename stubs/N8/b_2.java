// Stands in for dagger.internal.LazyClassKeyMap (R8 name N8.b_2): a map keyed by class names.
package N8;

import java.util.Map;

public final class b_2<V> {
    public final Map<String, V> map;

    public b_2(Map<String, V> map) {
        this.map = map;
    }

    public boolean containsKey(Class<?> key) {
        return map.containsKey(key.getName());
    }
}
