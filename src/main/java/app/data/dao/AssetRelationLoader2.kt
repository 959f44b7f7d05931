/*
 * Loads asset rows and their download rows for a caller-supplied map of asset ids, filling each
 * map value in place rather than returning a result. loadAssetsWithDownloads first gathers the ids
 * the asset query returns. It then has loadAssetDownloads fill a second map keyed by those ids,
 * and pairs each asset with its download as an AssetPair. Both methods hand maps above 999 keys to
 * ChunkedRunner with a RelationLoader2 that calls the same method back, and both query over the
 * one connection passed in.
 */
package app.data.dao

import app.core.LazyFactory
import collection.ArrayKeyedStore
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import common.ChunkedRunner
import dao.DownloadDao
import database.AppDatabase
import db.sqlite.SqlConnection
import db.sqlite.SqlPreparedStatement
import db.statement.getColumnIndex
import app.data.relation.AssetPair

public class AssetRelationLoader2(
    public val database: AppDatabase,
) : DownloadDao {
    /**
     * Keys of map are the asset ids to look up; on return, each id found in the asset table maps
     * to an AssetPair, and ids not found keep whatever value they had.
     */
    public fun loadAssetsWithDownloads(connection: SqlConnection, map: ArrayKeyedStore<String,
            AssetPair?>) {
        if (map.keys.isEmpty()) return
        if (map.size > 999) {
            ChunkedRunner.runChunked(map, false, RelationLoader2(this, connection, 0))
            return
        }
        val _sql: String = buildString {
            append("SELECT `id`,`pdfSize`,`pdfUrl`,`categoryName` FROM `asset` WHERE `id` IN (")
            val _inputSize: Int = map.keys.size
            // The loop below binds one string per key starting at index 1, so exactly _inputSize
            // placeholders must be appended here.
            LazyFactory.appendPlaceholders(_inputSize, this)
            append(")")
        }
        val _stmt: SqlPreparedStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            // Without an id column the method returns with map left untouched.
            if (_itemKeyIndex == -1) {
                return
            }
            // Columns are read by their position in the SELECT list.
            val _dataMap: ArrayKeyedStore<String, AssetDownloadEntity?> = ArrayKeyedStore(0)
            // The first pass collects only the asset ids actually returned, so downloads are
            // fetched for assets that exist rather than for every requested key.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getString(0)
                _dataMap[_tmpKey] = null
            }
            // Rewinding lets the same result rows be walked again after the download query has run
            // on this connection.
            _stmt.reset()
            loadAssetDownloads(connection, _dataMap)
            while (_stmt.step()) {
                val _key: String
                _key = _stmt.getString(_itemKeyIndex)
                if (map.containsKey(_key)) {
                    val _item_1: AssetEntity
                    val _tmpId: String
                    _tmpId = _stmt.getString(0)
                    val _tmpPdfSize: Int
                    _tmpPdfSize = _stmt.getLong(1).toInt()
                    val _tmpPdfUrl: String
                    _tmpPdfUrl = _stmt.getString(2)
                    val _tmpCategoryName: String?
                    if (_stmt.isNull(3)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _stmt.getString(3)
                    }
                    _item_1 =
                            AssetEntity(_tmpId,_tmpPdfSize,_tmpPdfUrl,_tmpCategoryName)
                    val _item_assetDownload: AssetDownloadEntity?
                    val _tmpKey_1: String = _stmt.getString(0)
                    // Null when the asset has no download row.
                    _item_assetDownload = _dataMap[_tmpKey_1]
                    map[_key] = AssetPair(_item_1,_item_assetDownload)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public fun loadAssetDownloads(connection: SqlConnection, map: ArrayKeyedStore<String,
            AssetDownloadEntity?>) {
        if (map.keys.isEmpty()) return
        if (map.size > 999) {
            ChunkedRunner.runChunked(map, false, RelationLoader2(this, connection, 1))
            return
        }
        val _sql: String = buildString {
            // Filters on assetId, not id, so this method's map keys are asset ids and each
            // matching row is stored under its asset's id.
            append("SELECT `id`,`assetId`,`assetVersion`,`filename`,`documentId` FROM `asset_download` WHERE `assetId` IN (")
            val _inputSize: Int = map.keys.size
            LazyFactory.appendPlaceholders(_inputSize, this)
            append(")")
        }
        val _stmt: SqlPreparedStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in map.keys) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "assetId")
            if (_itemKeyIndex == -1) {
                return
            }
            // Columns are read by their position in the SELECT list.
            while (_stmt.step()) {
                val _key: String
                _key = _stmt.getString(_itemKeyIndex)
                if (map.containsKey(_key)) {
                    val _item_1: AssetDownloadEntity
                    val _tmpId: String
                    _tmpId = _stmt.getString(0)
                    val _tmpAssetId: String
                    _tmpAssetId = _stmt.getString(1)
                    val _tmpAssetVersion: Int
                    _tmpAssetVersion = _stmt.getLong(2).toInt()
                    val _tmpFilename: String
                    _tmpFilename = _stmt.getString(3)
                    val _tmpDocumentId: String
                    _tmpDocumentId = _stmt.getString(4)
                    _item_1 =
                            AssetDownloadEntity(_tmpId,_tmpAssetId,_tmpAssetVersion,_tmpFilename,_tmpDocumentId)
                    // An asset with several download rows ends up holding the last one stepped,
                    // since each row overwrites the same key.
                    map[_key] = _item_1
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
