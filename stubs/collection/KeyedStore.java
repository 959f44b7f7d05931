// Stands in for androidx.collection's ArrayMap under a made-up name (collection.KeyedStore): the real class.
package collection;

public class KeyedStore<K, V> extends androidx.collection.ArrayMap<K, V> {
}
