// Stand-in for androidx.collection's ArrayMap under a made-up name (typed): the shrunk w.e_2 map.
package store;

public class ArrayKeyedStore<K, V> extends w.e_2 {
    public ArrayKeyedStore(int capacity) {
        super(capacity);
    }

    @SuppressWarnings("unchecked")
    public V get(Object key) {
        return (V) super.get(key);
    }
}
