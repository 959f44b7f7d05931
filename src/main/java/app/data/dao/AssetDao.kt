/*
 * Fills maps whose keys are asset ids with rows from the asset and asset_download tables, and
 * looks up one kill team by id. Callers put the wanted ids as keys with null values.
 * loadAssetEntities first passes the ids of the asset rows it gets to loadAssetDownloads, then
 * replaces the value of each matched key with an AssetPair. A map with more than 999 keys goes to
 * ua.J_2.I with an AssetRelationLoader, which calls back into these same two methods.
 */
package app.data.dao

import C0.c_2.i0
import app.data.relation.AssetPair
import dao.AssetFileDao
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import w.b_2
import w.e_2
import z2.x_2

class AssetDao(
    val database: x_2,
) : AssetFileDao {
    /**
     * Fills rawMap in place and returns nothing. A key with no matching asset row keeps the value
     * it already had, which is null when the map comes from TelbeNiaQuery.
     */
    fun loadAssetEntities(
        connection: H2.a_2,
        rawMap: e_2,
    ) {
        val keySet = rawMap.keys as b_2
        val store = keySet.a
        if (store.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (rawMap.size > 999) {
            // A map with 1000 keys takes this branch, and one with 999 builds the IN list below.
            // The loader's mode 0 calls back into this method.
            ua.J_2.I(
                rawMap,
                false,
                AssetRelationLoader(
                    dao = this,
                    connection = connection,
                    mode = 0,
                )
            )
            return
        }
        val stringBuilder = Q.j_2.p("SELECT `id`,`pdfSize`,`pdfUrl`,`categoryName` FROM `asset` WHERE `id` IN (")
        val store1 = store.c
        X5.a_2.m(store1, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        val prepare = connection.c(sql)
        // Ids are bound from parameter 1 upward, one per key, in the key set's iteration order.
        var paramIndex = 1
        val iterator = keySet.iterator()
        while (iterator.hasNext()) {
            val result = iterator.next() as String
            prepare.a(paramIndex, result)
            paramIndex++
        }
        try {
            val columnIndex01 = i0(prepare, "id")
            // Returning here still runs the finally block, so the statement is closed and rawMap
            // is left unchanged.
            if (columnIndex01 == -1) return
            val downloadStore = e_2(0)
            // Gathers the id of each returned asset row as a key of downloadStore, so that all
            // their downloads are fetched in one call before any AssetPair is built.
            while (prepare.c()) {
                val result02 = prepare.b(0)
                downloadStore.put(result02, null)
            }
            prepare.d()
            loadAssetDownloads(connection, downloadStore)
            while (prepare.c()) {
                val result03 = prepare.b(columnIndex01)
                val containsKey = rawMap.containsKey(result03)
                if (containsKey) {
                    // Positions follow the SELECT list: 0 id, 1 pdfSize, 2 pdfUrl, 3 categoryName.
                    // Only categoryName is checked for null.
                    val row0 = prepare.b(0)
                    val row1 = prepare.getLong(1)
                    val row2 = row1.toInt()
                    val row3 = prepare.b(2)
                    val isNull3 = prepare.isNull(3)
                    val row4: String? = if (isNull3) null else prepare.b(3)
                    val assetEntity = AssetEntity(row0, row2, row3, row4)
                    val row02 = prepare.b(0)
                    // downloadStore is keyed by asset id. An asset with no download row keeps a
                    // null value there, so its pair gets a null download.
                    val assetDownloadEntity = downloadStore.get(row02) as AssetDownloadEntity?
                    val assetPair = AssetPair(assetEntity, assetDownloadEntity)
                    rawMap.put(result03, assetPair)
                }
            }
        } finally {
            prepare.close()
        }
    }

    /**
     * Replaces the value of each key with the AssetDownloadEntity whose assetId equals that key.
     * Keys without a download row keep their old value.
     */
    fun loadAssetDownloads(
        connection: H2.a_2,
        rawMap: e_2,
    ) {
        val keySet = rawMap.keys as b_2
        val store = keySet.a
        if (store.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (rawMap.size > 999) {
            ua.J_2.I(
                rawMap,
                false,
                AssetRelationLoader(
                    dao = this,
                    connection = connection,
                    mode = 1,
                )
            )
            return
        }
        val stringBuilder = Q.j_2.p("SELECT `id`,`assetId`,`assetVersion`,`filename`,`documentId` FROM `asset_download` WHERE `assetId` IN (")
        val store1 = store.c
        X5.a_2.m(store1, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        val prepare = connection.c(sql)
        var paramIndex = 1
        val iterator = keySet.iterator()
        while (iterator.hasNext()) {
            val result = iterator.next() as String
            prepare.a(paramIndex, result)
            paramIndex++
        }
        try {
            val columnIndex01 = i0(prepare, "assetId")
            if (columnIndex01 == -1) return
            while (prepare.c()) {
                val result02 = prepare.b(columnIndex01)
                val containsKey = rawMap.containsKey(result02)
                if (containsKey) {
                    val row0 = prepare.b(0)
                    val row1 = prepare.b(1)
                    val row2 = prepare.getLong(2)
                    val row3 = row2.toInt()
                    val row4 = prepare.b(3)
                    val row5 = prepare.b(4)
                    val assetDownloadEntity = AssetDownloadEntity(
                        id = row0,
                        assetId = row1,
                        assetVersion = row3,
                        filename = row4,
                        documentId = row5
                    )
                    // An asset with several download rows keeps only the last one read. With rows
                    // d1 and then d2 for asset a1, the entry for a1 ends as d2.
                    rawMap.put(result02, assetDownloadEntity)
                }
            }
        } finally {
            prepare.close()
        }
    }

    /**
     * The lookup is delegated to TelbeNiaQuery mode 0. The result is null when the id matches no
     * kill team.
     */
    suspend fun getTelbeNia(id: String) = pa.a_2.Q(
        TelbeNiaQuery(
            key = id,
            dao = this,
            mode = 0,
        ),
        database,
        true,
        true,
    )
}
