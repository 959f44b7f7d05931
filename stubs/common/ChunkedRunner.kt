// Stand-in for Room's recursiveFetchArrayMap under a made-up name: fetches a large key map in chunks through the real Room.
package common

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap

object ChunkedRunner {
    @JvmStatic
    fun <K : Any, V> runChunked(map: ArrayMap<K, V>, isRelationCollection: Boolean, fetchBlock: (ArrayMap<K, V>) -> Any?) =
        recursiveFetchArrayMap(map, isRelationCollection) { fetchBlock(it) }
}
