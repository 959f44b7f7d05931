package gson

/** Gson's insertion-ordered map for JSON objects. */
typealias LinkedTreeMap<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
