// Stand-in for androidx.collection's ArrayMap under a made-up name: the real class.
package collection

typealias ArrayKeyedStore<K, V> = androidx.collection.ArrayMap<K, V>
