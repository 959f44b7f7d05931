/*
 * Fills caller-supplied key maps with related rows in batches: each load method binds the map's
 * keys into one IN query, writes matching rows back into the same map, and leaves keys with no row
 * at their preset value. Loaders chain downward, because mission packs need seasons and seven
 * asset slots and each asset needs its download row, so one call can issue many queries on the
 * same connection. Maps with more than 999 keys are split through RelationLoader, which calls back
 * into these same methods. The observe method reruns SeasonZensaLiaReader's full mission-pack read
 * on each change and picks one pack by id.
 */
package app.data.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import kotlinx.coroutines.flow.Flow
import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import dao.PackDao

class SeasonRelationDao(
    __db: RoomDatabase,
) : PackDao {
    @JvmField
    val database: RoomDatabase = __db

    /**
     * Sets each key (an assetId) to the asset_download row with that assetId, and keys with no row
     * keep their old value. If several rows share an assetId, the last one stepped wins because
     * put overwrites.
     */
    fun loadAssetDownloads(connection: SQLiteConnection, map: ArrayMap<String, AssetDownloadEntity?>) {
        val keys: Set<String> = map.keys
        if (keys.isEmpty()) return
        // Keeps each IN list within 999 bound parameters, the classic SQLite per-statement limit;
        // larger maps go to recursiveFetchArrayMap, which reenters this method in batches through
        // RelationLoader kind 3, the else branch.
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false, RelationLoader(this, connection, 3))
            return
        }
        // appendPlaceholders writes one comma-separated ? per key, so three keys give IN (?,?,?).
        val stmt = connection.prepare(StringBuilder("SELECT `id`,`assetId`,`assetVersion`,`filename`,`documentId` FROM `asset_download` WHERE `assetId` IN (").also { appendPlaceholders(it, keys.size) }.append(")").toString())
        var i = 1
        for (key in keys) {
            stmt.bindText(i, key)
            i++
        }
        try {
            val ci = getColumnIndex(stmt, "assetId")
            // getColumnIndex gives -1 when the column is absent; returning then leaves the map
            // untouched, and the finally block still closes the statement.
            if (ci == -1) return
            while (stmt.step()) {
                stmt.getText(ci).let { if (map.containsKey(it)) map.put(it, AssetDownloadEntity(stmt.getText(0), stmt.getText(1), stmt.getLong(2).toInt(), stmt.getText(3), stmt.getText(4))) }
            }
        } finally {
            stmt.close()
        }
    }
    /**
     * Sets each key (an asset id) to an AssetPair of its asset row and that asset's download row,
     * with null in the pair when there is no download; keys with no asset row stay null.
     */
    fun loadAssets(connection: SQLiteConnection, map: ArrayMap<String, AssetPair?>) {
        val keys: Set<String> = map.keys
        if (keys.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false, RelationLoader(this, connection, 1))
            return
        }
        val stmt = connection.prepare(StringBuilder("SELECT `id`,`pdfSize`,`pdfUrl`,`categoryName` FROM `asset` WHERE `id` IN (").also { appendPlaceholders(it, keys.size) }.append(")").toString())
        var i = 1
        for (key in keys) {
            stmt.bindText(i, key)
            i++
        }
        try {
            val ci = getColumnIndex(stmt, "id")
            if (ci == -1) return
            val map2 = ArrayMap<String, AssetDownloadEntity?>()
            while (stmt.step()) {
                // The first pass gathers only the ids actually found, so downloads are looked up
                // for existing assets and not for every requested key.
                map2.put(stmt.getText(0), null)
            }
            // reset rewinds the statement so it can be stepped again from the first row; SQLite
            // keeps the bound keys across a reset, so the second pass sees the same rows.
            stmt.reset()
            loadAssetDownloads(connection, map2)
            while (stmt.step()) {
                stmt.getText(ci).let { if (map.containsKey(it)) map.put(it, AssetPair(AssetEntity(stmt.getText(0), stmt.getLong(1).toInt(), stmt.getText(2), if (stmt.isNull(3)) null else stmt.getText(3)), map2.get(stmt.getText(0)))) }
            }
        } finally {
            stmt.close()
        }
    }

    /**
     * Appends one MissionPackWithRelations per mission_pack row to the list of its seasonId key,
     * with the pack's season and up to seven assets resolved; the lists must already be in the
     * map, since rows whose seasonId has no entry are dropped.
     */
    fun loadMissionPacks(connection: SQLiteConnection, map: ArrayMap<String, MutableList<MissionPackWithRelations>>) {

        val keys: Set<String> = map.keys
        if (keys.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true, RelationLoader(this, connection, 0))
            return
        }
        val stmt = connection.prepare(StringBuilder("SELECT `id`,`name`,`assetVersion`,`bannerImage`,`displayOrder`,`seasonId`,`killzoneRuleAssetId`,`additionalRuleAssetId`,`zensaLiaAssetId`,`gameSequenceAssetId`,`mapKeyAssetId`,`missionAssetId`,`datacardAssetId` FROM `mission_pack` WHERE `seasonId` IN (").also { appendPlaceholders(it, keys.size) }.append(")").toString())
        var i = 1
        for (key in keys) {
            stmt.bindText(i, key)
            i++
        }
        try {
            val ci = getColumnIndex(stmt, "seasonId")
            if (ci == -1) return
            val map2 = ArrayMap<String, SeasonEntity?>()
            val map3 = ArrayMap<String, AssetPair?>()
            val map4 = ArrayMap<String, AssetPair?>()
            val map5 = ArrayMap<String, AssetPair?>()
            val map6 = ArrayMap<String, AssetPair?>()
            val map7 = ArrayMap<String, AssetPair?>()
            val map8 = ArrayMap<String, AssetPair?>()
            val map9 = ArrayMap<String, AssetPair?>()
            // Column positions follow the SELECT list: 5 seasonId, then asset ids 6 killzoneRule,
            // 7 additionalRule, 8 zensaLia, 9 gameSequence, 10 mapKey, 11 mission and 12 datacard.
            // A null id adds no key, so an all-null column leaves its map empty and loadAssets
            // returns at once.
            while (stmt.step()) {
                map2.put(stmt.getText(5), null)
                stmt.isNull(7).let { if (!it) stmt.getText(7) else null }?.let { map3.put(it, null) }
                stmt.isNull(12).let { if (!it) stmt.getText(12) else null }?.let { map4.put(it, null) }
                stmt.isNull(9).let { if (!it) stmt.getText(9) else null }?.let { map5.put(it, null) }
                stmt.isNull(6).let { if (!it) stmt.getText(6) else null }?.let { map6.put(it, null) }
                stmt.isNull(10).let { if (!it) stmt.getText(10) else null }?.let { map7.put(it, null) }
                stmt.isNull(11).let { if (!it) stmt.getText(11) else null }?.let { map8.put(it, null) }
                stmt.isNull(8).let { if (!it) stmt.getText(8) else null }?.let { map9.put(it, null) }
            }
            stmt.reset()
            // Each load runs its own query, plus a download query for each asset map that finds
            // rows, before the second pass reads from the filled maps.
            loadSeasons(connection, map2)
            loadAssets(connection, map3)
            loadAssets(connection, map4)
            loadAssets(connection, map5)
            loadAssets(connection, map6)
            loadAssets(connection, map7)
            loadAssets(connection, map8)
            loadAssets(connection, map9)
            while (stmt.step()) {
                map.get(stmt.getText(ci))?.let {
                    // A seasonId with no season row throws IllegalStateException through error and
                    // ends the whole load, whereas a missing asset only leaves its slot null.
                    val map11 = map2.get(stmt.getText(5)) ?: error("Relationship item 'season' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'seasonId' and entityColumn named 'id'.")
                    it.add(MissionPackWithRelations(ZensaLiaEntity(stmt.getText(0), stmt.getText(1), stmt.getLong(2).toInt(), stmt.getText(3), stmt.getLong(4).toInt(), stmt.getText(5), stmt.isNull(6).let { if (!it) stmt.getText(6) else null }, stmt.isNull(7).let { if (!it) stmt.getText(7) else null }, stmt.isNull(8).let { if (!it) stmt.getText(8) else null }, stmt.isNull(9).let { if (!it) stmt.getText(9) else null }, stmt.isNull(10).let { if (!it) stmt.getText(10) else null }, stmt.isNull(11).let { if (!it) stmt.getText(11) else null }, stmt.isNull(12).let { if (!it) stmt.getText(12) else null }), map11, stmt.isNull(7).let { if (!it) stmt.getText(7) else null }?.let { map3.get(it) }, stmt.isNull(12).let { if (!it) stmt.getText(12) else null }?.let { map4.get(it) }, stmt.isNull(9).let { if (!it) stmt.getText(9) else null }?.let { map5.get(it) }, stmt.isNull(6).let { if (!it) stmt.getText(6) else null }?.let { map6.get(it) }, stmt.isNull(10).let { if (!it) stmt.getText(10) else null }?.let { map7.get(it) }, stmt.isNull(11).let { if (!it) stmt.getText(11) else null }?.let { map8.get(it) }, stmt.isNull(8).let { if (!it) stmt.getText(8) else null }?.let { map9.get(it) }))
                }
            }
        } finally {
            stmt.close()
        }

    }
    /**
     * Sets each key (a season id) to its season row; unmatched keys keep their old value.
     */
    fun loadSeasons(connection: SQLiteConnection, map: ArrayMap<String, SeasonEntity?>) {

        val keys: Set<String> = map.keys
        if (keys.isEmpty()) return
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false, RelationLoader(this, connection, 2))
            return
        }
        val stmt = connection.prepare(StringBuilder("SELECT `id`,`name`,`displayOrder` FROM `season` WHERE `id` IN (").also { appendPlaceholders(it, keys.size) }.append(")").toString())
        var i = 1
        for (key in keys) {
            stmt.bindText(i, key)
            i++
        }
        try {
            val ci = getColumnIndex(stmt, "id")
            if (ci == -1) return
            while (stmt.step()) {
                stmt.getText(ci).let { if (map.containsKey(it)) map.put(it, SeasonEntity(stmt.getText(0), stmt.getText(1), stmt.getLong(2).toInt())) }
            }
        } finally {
            stmt.close()
        }

    }
    // Emits again whenever one of the listed tables changes.
    fun observeSeasonsByZensaLia(zensaLiaId: String): Flow<Any?> {
        val tables = arrayOf("season", "asset_download", "asset", "mission_pack")
        // Each emission reads every mission pack with its relations, then keeps the first whose id
        // equals zensaLiaId, or null if none does. The true argument runs the block in a
        // transaction, so the separate queries see one state.
        return createFlow(database, true, tables) { connection ->
            @Suppress("UNCHECKED_CAST")
            (SeasonZensaLiaReader(this, 0)(connection) as List<MissionPackWithRelations>).firstOrNull { it.entity.id == zensaLiaId }
        }
    }
}
