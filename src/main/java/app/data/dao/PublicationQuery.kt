/*
 * Reads every publication row and attaches each one's asset and download through
 * AssetRelationLoader2, returning a list of PublicationWithAssets in row order. Type 0 sorts rows
 * by displayOrder; every other type runs the same steps on an unsorted query. Each branch steps
 * its statement twice: once to collect asset ids, then, after the relation loader has filled the
 * id map, once to build the results. The statement is closed in a finally block whether reading
 * succeeds or throws.
 */
package app.data.dao

import callbacks.BookmarkCallback
import collection.ArrayKeyedStore
import com.melvoto.kt3.data.database.entity.PublicationEntity
import db.sqlite.SqlConnection
import db.statement.getColumnIndexOrThrow
import app.data.relation.AssetPair
import app.data.relation.PublicationWithAssets

class PublicationQuery(
    val dao: AssetRelationLoader2,
    val type: Int,
) : BookmarkCallback {
    /**
     * _connection must be a SqlConnection, because the as cast throws ClassCastException
     * otherwise. The value returned is a MutableList<PublicationWithAssets>, empty when the table
     * has no rows.
     */
    override fun invoke(_connection: Any?): Any? = when (type) {
        0 -> run { val _conn = _connection as SqlConnection
            val _stmt = _conn.prepare("\n            SELECT * \n            FROM publication \n            ORDER BY publication.displayOrder\n        ")
            try {
                // Indices are resolved by column name because SELECT * gives no fixed column
                // positions.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAssetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
                val _columnIndexOfAssetVersion: Int = getColumnIndexOrThrow(_stmt, "assetVersion")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
                // Keys are set with a null value, so duplicates collapse: publications whose
                // assetIds are A, A and null yield a single key A and one asset lookup, and both A
                // rows later share that one AssetPair.
                val _dataMap: ArrayKeyedStore<String, AssetPair?> = ArrayKeyedStore(0)
                while (_stmt.step()) {
                    val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfAssetId)) null else _stmt.getString(_columnIndexOfAssetId)
                    if (_tmpKey != null) {
                        _dataMap[_tmpKey] = null
                    }
                }
                // Rewinds so the same rows can be stepped a second time after
                // loadAssetsWithDownloads has filled _dataMap.
                _stmt.reset()
                dao.loadAssetsWithDownloads(_conn, _dataMap)
                val _result: MutableList<PublicationWithAssets> = ArrayList()
                while (_stmt.step()) {
                    val _item_asset: PublicationEntity
                    val _tmpId: String
                    _tmpId = _stmt.getString(_columnIndexOfId)
                    val _tmpAssetId: String?
                    if (_stmt.isNull(_columnIndexOfAssetId)) {
                        _tmpAssetId = null
                    } else {
                        _tmpAssetId = _stmt.getString(_columnIndexOfAssetId)
                    }
                    val _tmpAssetVersion: Int
                    // Read as a 64-bit integer and narrowed with toInt, so values beyond the Int
                    // range wrap.
                    _tmpAssetVersion = _stmt.getLong(_columnIndexOfAssetVersion).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getString(_columnIndexOfName)
                    val _tmpDisplayOrder: Int
                    _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                    _item_asset =
                            PublicationEntity(_tmpId,_tmpAssetId,_tmpAssetVersion,_tmpName,_tmpDisplayOrder)
                    val _item_assetPair: AssetPair?
                    val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfAssetId)) null else _stmt.getString(_columnIndexOfAssetId)
                    // A publication with no assetId, or whose assetId matched no asset row, gets a
                    // null pair: the first pass put null under every collected id, and the loader
                    // only replaces ids it finds.
                    _item_assetPair = if (_tmpKey_1 != null) {
                        _dataMap[_tmpKey_1]
                    } else {
                        null
                    }
                    _result.add(PublicationWithAssets(_item_asset,_item_assetPair))
                }
                _result
            } finally {
                _stmt.close()
            } }
        else -> run { val _conn_1 = _connection as SqlConnection
            // No ORDER BY here, so the result order is whatever order the database returns the
            // rows in.
            val _stmt_1 = _conn_1.prepare("\n            SELECT * \n            FROM publication\n        ")
            try {
                val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                val _columnIndexOfAssetId_1: Int = getColumnIndexOrThrow(_stmt_1, "assetId")
                val _columnIndexOfAssetVersion_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "assetVersion")
                val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt_1, "name")
                val _columnIndexOfDisplayOrder_1: Int =
                        getColumnIndexOrThrow(_stmt_1, "displayOrder")
                // Same two-pass collect, load and build steps as type 0.
                val _dataMap_1: ArrayKeyedStore<String, AssetPair?> = ArrayKeyedStore(0)
                while (_stmt_1.step()) {
                    val _tmpKey_2: String? = if (_stmt_1.isNull(_columnIndexOfAssetId_1)) null else _stmt_1.getString(_columnIndexOfAssetId_1)
                    if (_tmpKey_2 != null) {
                        _dataMap_1[_tmpKey_2] = null
                    }
                }
                _stmt_1.reset()
                // With more than 999 distinct asset ids, this call goes through ChunkedRunner
                // inside the loader.
                dao.loadAssetsWithDownloads(_conn_1, _dataMap_1)
                val _result_1: MutableList<PublicationWithAssets> = ArrayList()
                while (_stmt_1.step()) {
                    val _item_asset_1: PublicationEntity
                    val _tmpId_1: String
                    _tmpId_1 = _stmt_1.getString(_columnIndexOfId_1)
                    val _tmpAssetId_1: String?
                    if (_stmt_1.isNull(_columnIndexOfAssetId_1)) {
                        _tmpAssetId_1 = null
                    } else {
                        _tmpAssetId_1 = _stmt_1.getString(_columnIndexOfAssetId_1)
                    }
                    val _tmpAssetVersion_1: Int
                    _tmpAssetVersion_1 = _stmt_1.getLong(_columnIndexOfAssetVersion_1).toInt()
                    val _tmpName_1: String
                    _tmpName_1 = _stmt_1.getString(_columnIndexOfName_1)
                    val _tmpDisplayOrder_1: Int
                    _tmpDisplayOrder_1 = _stmt_1.getLong(_columnIndexOfDisplayOrder_1).toInt()
                    _item_asset_1 =
                            PublicationEntity(_tmpId_1,_tmpAssetId_1,_tmpAssetVersion_1,_tmpName_1,_tmpDisplayOrder_1)
                    val _item_assetPair_1: AssetPair?
                    val _tmpKey_3: String? = if (_stmt_1.isNull(_columnIndexOfAssetId_1)) null else _stmt_1.getString(_columnIndexOfAssetId_1)
                    // Rows with a null assetId never touch the map and get a null pair.
                    _item_assetPair_1 = if (_tmpKey_3 != null) {
                        _dataMap_1[_tmpKey_3]
                    } else {
                        null
                    }
                    _result_1.add(PublicationWithAssets(_item_asset_1,_item_assetPair_1))
                }
                // Returned from run as the branch value; the finally block still closes the
                // statement before the caller receives the list.
                _result_1
            } finally {
                _stmt_1.close()
            } }
    }
}
