/*
 * Adapts a callback that takes an untyped map into a call on AssetRelationLoader2 over the stored
 * connection: type 0 runs loadAssetsWithDownloads, and any other type runs loadAssetDownloads,
 * with the map cast to the value type each expects.
 */
package app.data.dao

import callbacks.BookmarkCallback
import collection.ArrayKeyedStore
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import db.sqlite.SqlConnection
import app.data.relation.AssetPair

@Suppress("UNCHECKED_CAST")
class RelationLoader2(
    val dao: AssetRelationLoader2,
    val connection: SqlConnection,
    val type: Int,
) : BookmarkCallback {
    override fun invoke(_tmpMap: Any?) {
        val it = _tmpMap as ArrayKeyedStore<*, *>
        when (type) {
            0 -> dao.loadAssetsWithDownloads(connection, it as ArrayKeyedStore<String, AssetPair?>)
            else -> dao.loadAssetDownloads(connection, it as ArrayKeyedStore<String, AssetDownloadEntity?>)
        }
    }
}
