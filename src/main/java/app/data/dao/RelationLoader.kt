/*
 * Wraps the batch loaders of SeasonRelationDao as a one-argument function, so a chunking helper
 * can call one loader back on each slice of an oversized key map; kind, fixed at construction,
 * picks the loader.
 */
package app.data.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations

class RelationLoader(
    @JvmField val dao: SeasonRelationDao,
    @JvmField val database: SQLiteConnection,
    @JvmField val kind: Int,                    // 0 = missionPacks, 1 = assets, 2 = seasons, else = assetDownloads
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?) {
        // A non-map argument throws here; the typed casts below are unchecked, so a map with the
        // wrong value type is not caught at this point.
        val map = c as ArrayMap<*, *>
        when (kind) {
            0 -> dao.loadMissionPacks(database, map as ArrayMap<String, MutableList<MissionPackWithRelations>>)
            1 -> dao.loadAssets(database, map as ArrayMap<String, AssetPair?>)
            2 -> dao.loadSeasons(database, map as ArrayMap<String, SeasonEntity?>)
            else -> dao.loadAssetDownloads(database, map as ArrayMap<String, AssetDownloadEntity?>)
        }
    }

}
