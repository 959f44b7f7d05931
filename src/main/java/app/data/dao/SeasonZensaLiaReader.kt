/*
 * Reads whole tables as object graphs on a given connection. One path returns every mission_pack
 * row with its season and seven optional assets, and the other returns every season, ordered by
 * displayOrder then name, with its mission packs. Both make two passes over one statement: the
 * first collects foreign keys, the dao's batch loaders fill keyed maps, and after a reset the
 * second pass builds results by lookup. SeasonRelationDao's observe flow calls the mission-pack
 * path through this class, and each statement is closed in a finally block on every exit.
 */
package app.data.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import app.data.relation.SeasonWithMissionPacks

/**
 * A function object from a connection to a list, so it can be passed where an (Any?) -> Any?
 * callback is expected; kind is fixed for each instance.
 */
class SeasonZensaLiaReader(
    @JvmField val dao: SeasonRelationDao,
    @JvmField val kind: Int,                    // 0 = zensaLiaReader, else = seasonReader
) : (Any?) -> Any? {

    /**
     * Any argument that is not an SQLiteConnection throws ClassCastException, and the list comes
     * back as Any?, so callers must cast it.
     */
    override operator fun invoke(cx: Any?): Any? {
        when (kind) {
            0 -> return zensaLiaReader(cx as SQLiteConnection)
            else -> return seasonReader(cx as SQLiteConnection)
        }
    }

    /**
     * Returns one MissionPackWithRelations per mission_pack row, in whatever order SQLite yields
     * them since the query has no ORDER BY. An empty table gives an empty list without querying
     * related tables, because every loader returns at once on an empty map.
     */
    private fun zensaLiaReader(connection: SQLiteConnection): List<MissionPackWithRelations> {
        val _stmt = connection.prepare(
            "\n            SELECT * \n            FROM mission_pack\n        "
        )
        try {
            // SELECT * leaves column positions to the table, so each column is looked up by name.
            // Unlike the dao's getColumnIndex check, a missing column throws here instead of
            // returning quietly.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAssetVersion = getColumnIndexOrThrow(_stmt, "assetVersion")
            val _columnIndexOfBannerImage = getColumnIndexOrThrow(_stmt, "bannerImage")
            val _columnIndexOfDisplayOrder = getColumnIndexOrThrow(_stmt, "displayOrder")
            val _columnIndexOfSeasonId = getColumnIndexOrThrow(_stmt, "seasonId")
            val _columnIndexOfKillzoneRuleAssetId = getColumnIndexOrThrow(_stmt, "killzoneRuleAssetId")
            val _columnIndexOfAdditionalRuleAssetId = getColumnIndexOrThrow(_stmt, "additionalRuleAssetId")
            val _columnIndexOfZensaLiaAssetId = getColumnIndexOrThrow(_stmt, "zensaLiaAssetId")
            val _columnIndexOfGameSequenceAssetId = getColumnIndexOrThrow(_stmt, "gameSequenceAssetId")
            val _columnIndexOfMapKeyAssetId = getColumnIndexOrThrow(_stmt, "mapKeyAssetId")
            val _columnIndexOfMissionAssetId = getColumnIndexOrThrow(_stmt, "missionAssetId")
            val _columnIndexOfDatacardAssetId = getColumnIndexOrThrow(_stmt, "datacardAssetId")
            // Each map starts with keys only and every value null, and it merges ids shared by
            // several packs into one key; the loaders then overwrite the values in place.
            val _collectionSeason = ArrayMap<String, SeasonEntity?>(0)
            val _collectionAdditionalRule = ArrayMap<String, AssetPair?>(0)
            val _collectionDatacard = ArrayMap<String, AssetPair?>(0)
            val _collectionGameSequence = ArrayMap<String, AssetPair?>(0)
            val _collectionKillzoneRule = ArrayMap<String, AssetPair?>(0)
            val _collectionMapKey = ArrayMap<String, AssetPair?>(0)
            val _collectionMission = ArrayMap<String, AssetPair?>(0)
            val _collectionZensaLia = ArrayMap<String, AssetPair?>(0)
            // The first pass only collects keys, since relations must be loaded before any item
            // can be assembled.
            while (_stmt.step()) {
                // seasonId is read as non-null text, unlike the seven asset ids.
                val _key = _stmt.getText(_columnIndexOfSeasonId)
                _collectionSeason.put(_key, null)
                // A null asset id adds no key, so that asset is neither queried nor looked up
                // later.
                val _key_1: String? = if (_stmt.isNull(_columnIndexOfAdditionalRuleAssetId)) null else _stmt.getText(_columnIndexOfAdditionalRuleAssetId)
                
                if (_key_1 != null) {
                    _collectionAdditionalRule.put(_key_1, null)
                }
                val _key_2: String? = if (_stmt.isNull(_columnIndexOfDatacardAssetId)) null else _stmt.getText(_columnIndexOfDatacardAssetId)
                
                if (_key_2 != null) {
                    _collectionDatacard.put(_key_2, null)
                }
                val _key_3: String? = if (_stmt.isNull(_columnIndexOfGameSequenceAssetId)) null else _stmt.getText(_columnIndexOfGameSequenceAssetId)
                
                if (_key_3 != null) {
                    _collectionGameSequence.put(_key_3, null)
                }
                val _key_4: String? = if (_stmt.isNull(_columnIndexOfKillzoneRuleAssetId)) null else _stmt.getText(_columnIndexOfKillzoneRuleAssetId)
                
                if (_key_4 != null) {
                    _collectionKillzoneRule.put(_key_4, null)
                }
                val _key_5: String? = if (_stmt.isNull(_columnIndexOfMapKeyAssetId)) null else _stmt.getText(_columnIndexOfMapKeyAssetId)
                
                if (_key_5 != null) {
                    _collectionMapKey.put(_key_5, null)
                }
                val _key_6: String? = if (_stmt.isNull(_columnIndexOfMissionAssetId)) null else _stmt.getText(_columnIndexOfMissionAssetId)
                
                if (_key_6 != null) {
                    _collectionMission.put(_key_6, null)
                }
                val _key_7: String? = if (_stmt.isNull(_columnIndexOfZensaLiaAssetId)) null else _stmt.getText(_columnIndexOfZensaLiaAssetId)
                
                if (_key_7 != null) {
                    _collectionZensaLia.put(_key_7, null)
                }
            }
            // reset rewinds the statement so the second loop walks the same rows again; each map
            // was complete before loading, so every lookup below uses a key that was queried.
            _stmt.reset()
            // There are eight loads, each a separate IN query, or several past 999 keys; each
            // asset load that finds rows also queries asset_download.
            dao.loadSeasons(connection, _collectionSeason)
            dao.loadAssets(connection, _collectionAdditionalRule)
            dao.loadAssets(connection, _collectionDatacard)
            dao.loadAssets(connection, _collectionGameSequence)
            dao.loadAssets(connection, _collectionKillzoneRule)
            dao.loadAssets(connection, _collectionMapKey)
            dao.loadAssets(connection, _collectionMission)
            dao.loadAssets(connection, _collectionZensaLia)
            val _result: MutableList<MissionPackWithRelations> = ArrayList<MissionPackWithRelations>()
            // The second pass builds one item per row, rereading every column and taking relations
            // from the filled maps.
            while (_stmt.step()) {
                val _item: MissionPackWithRelations
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAssetVersion: Int
                // toInt keeps only the low 32 bits, so a stored 4294967297 would read as 1; the
                // same holds for displayOrder.
                _tmpAssetVersion = _stmt.getLong(_columnIndexOfAssetVersion).toInt()
                val _tmpBannerImage: String
                _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
                val _tmpDisplayOrder: Int
                _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                val _tmpSeasonId: String
                _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
                val _tmpKillzoneRuleAssetId: String?
                if (_stmt.isNull(_columnIndexOfKillzoneRuleAssetId)) {
                    _tmpKillzoneRuleAssetId = null
                } else {
                    _tmpKillzoneRuleAssetId = _stmt.getText(_columnIndexOfKillzoneRuleAssetId)
                }
                val _tmpAdditionalRuleAssetId: String?
                if (_stmt.isNull(_columnIndexOfAdditionalRuleAssetId)) {
                    _tmpAdditionalRuleAssetId = null
                } else {
                    _tmpAdditionalRuleAssetId = _stmt.getText(_columnIndexOfAdditionalRuleAssetId)
                }
                val _tmpZensaLiaAssetId: String?
                if (_stmt.isNull(_columnIndexOfZensaLiaAssetId)) {
                    _tmpZensaLiaAssetId = null
                } else {
                    _tmpZensaLiaAssetId = _stmt.getText(_columnIndexOfZensaLiaAssetId)
                }
                val _tmpGameSequenceAssetId: String?
                if (_stmt.isNull(_columnIndexOfGameSequenceAssetId)) {
                    _tmpGameSequenceAssetId = null
                } else {
                    _tmpGameSequenceAssetId = _stmt.getText(_columnIndexOfGameSequenceAssetId)
                }
                val _tmpMapKeyAssetId: String?
                if (_stmt.isNull(_columnIndexOfMapKeyAssetId)) {
                    _tmpMapKeyAssetId = null
                } else {
                    _tmpMapKeyAssetId = _stmt.getText(_columnIndexOfMapKeyAssetId)
                }
                val _tmpMissionAssetId: String?
                if (_stmt.isNull(_columnIndexOfMissionAssetId)) {
                    _tmpMissionAssetId = null
                } else {
                    _tmpMissionAssetId = _stmt.getText(_columnIndexOfMissionAssetId)
                }
                val _tmpDatacardAssetId: String?
                if (_stmt.isNull(_columnIndexOfDatacardAssetId)) {
                    _tmpDatacardAssetId = null
                } else {
                    _tmpDatacardAssetId = _stmt.getText(_columnIndexOfDatacardAssetId)
                }
                val _tmpZensaLia: ZensaLiaEntity
                _tmpZensaLia = ZensaLiaEntity(_tmpId, _tmpName, _tmpAssetVersion, _tmpBannerImage, _tmpDisplayOrder, _tmpSeasonId, _tmpKillzoneRuleAssetId, _tmpAdditionalRuleAssetId, _tmpZensaLiaAssetId, _tmpGameSequenceAssetId, _tmpMapKeyAssetId, _tmpMissionAssetId, _tmpDatacardAssetId)
                val _tmpSeason: SeasonEntity
                // The season must have been found. A seasonId with no season row makes error throw
                // IllegalStateException, and the whole read fails, not just this item.
                val _tmpKey: String = _stmt.getText(_columnIndexOfSeasonId)
                val _tmpRelation: SeasonEntity? = _collectionSeason.get(_tmpKey)
                if (_tmpRelation == null) {
                    error("Relationship item 'season' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'seasonId' and entityColumn named 'id'.")
                }
                _tmpSeason = _tmpRelation
                // A null asset id gives a null slot. A non-null id with no asset row also gives
                // null, because its map entry keeps the preset null, so this relation and the six
                // below never throw.
                val _tmpAdditionalRule: AssetPair?
                val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfAdditionalRuleAssetId)) null else _stmt.getText(_columnIndexOfAdditionalRuleAssetId)
                if (_tmpKey_1 == null) {
                    _tmpAdditionalRule = null
                } else {
                    val _tmpRelation_1: AssetPair? = _collectionAdditionalRule.get(_tmpKey_1)
                    _tmpAdditionalRule = _tmpRelation_1
                }
                val _tmpDatacard: AssetPair?
                val _tmpKey_2: String? = if (_stmt.isNull(_columnIndexOfDatacardAssetId)) null else _stmt.getText(_columnIndexOfDatacardAssetId)
                if (_tmpKey_2 == null) {
                    _tmpDatacard = null
                } else {
                    val _tmpRelation_2: AssetPair? = _collectionDatacard.get(_tmpKey_2)
                    _tmpDatacard = _tmpRelation_2
                }
                val _tmpGameSequence: AssetPair?
                val _tmpKey_3: String? = if (_stmt.isNull(_columnIndexOfGameSequenceAssetId)) null else _stmt.getText(_columnIndexOfGameSequenceAssetId)
                if (_tmpKey_3 == null) {
                    _tmpGameSequence = null
                } else {
                    val _tmpRelation_3: AssetPair? = _collectionGameSequence.get(_tmpKey_3)
                    _tmpGameSequence = _tmpRelation_3
                }
                val _tmpKillzoneRule: AssetPair?
                val _tmpKey_4: String? = if (_stmt.isNull(_columnIndexOfKillzoneRuleAssetId)) null else _stmt.getText(_columnIndexOfKillzoneRuleAssetId)
                if (_tmpKey_4 == null) {
                    _tmpKillzoneRule = null
                } else {
                    val _tmpRelation_4: AssetPair? = _collectionKillzoneRule.get(_tmpKey_4)
                    _tmpKillzoneRule = _tmpRelation_4
                }
                val _tmpMapKey: AssetPair?
                val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfMapKeyAssetId)) null else _stmt.getText(_columnIndexOfMapKeyAssetId)
                if (_tmpKey_5 == null) {
                    _tmpMapKey = null
                } else {
                    val _tmpRelation_5: AssetPair? = _collectionMapKey.get(_tmpKey_5)
                    _tmpMapKey = _tmpRelation_5
                }
                val _tmpMission: AssetPair?
                val _tmpKey_6: String? = if (_stmt.isNull(_columnIndexOfMissionAssetId)) null else _stmt.getText(_columnIndexOfMissionAssetId)
                if (_tmpKey_6 == null) {
                    _tmpMission = null
                } else {
                    val _tmpRelation_6: AssetPair? = _collectionMission.get(_tmpKey_6)
                    _tmpMission = _tmpRelation_6
                }
                val _tmpZensaLia_1: AssetPair?
                val _tmpKey_7: String? = if (_stmt.isNull(_columnIndexOfZensaLiaAssetId)) null else _stmt.getText(_columnIndexOfZensaLiaAssetId)
                if (_tmpKey_7 == null) {
                    _tmpZensaLia_1 = null
                } else {
                    val _tmpRelation_7: AssetPair? = _collectionZensaLia.get(_tmpKey_7)
                    _tmpZensaLia_1 = _tmpRelation_7
                }
                // After the season, the argument order is additionalRule, datacard, gameSequence,
                // killzoneRule, mapKey, mission, zensaLia, which differs from the order in
                // ZensaLiaEntity; two swapped arguments would still compile, since all are
                // AssetPair?.
                _item = MissionPackWithRelations(_tmpZensaLia, _tmpSeason, _tmpAdditionalRule, _tmpDatacard, _tmpGameSequence, _tmpKillzoneRule, _tmpMapKey, _tmpMission, _tmpZensaLia_1)
                _result.add(_item)
            }
            // The list is handed back on normal exit, and the finally block then closes the
            // statement.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every season sorted by displayOrder, with ties broken by name, each paired with its
     * mission packs; a season with no packs gets an empty list, not null.
     */
    private fun seasonReader(connection: SQLiteConnection): List<SeasonWithMissionPacks> {
        val _stmt = connection.prepare(
            "\n        SELECT * \n        FROM season\n        ORDER BY displayOrder, name\n        "
        )
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDisplayOrder = getColumnIndexOrThrow(_stmt, "displayOrder")
            // Keys are season ids, each mapped to a new empty list that loadMissionPacks appends
            // to.
            val _collectionMissionPacks = ArrayMap<String, MutableList<MissionPackWithRelations>>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_columnIndexOfId)
                // The containsKey check keeps a repeated id from replacing a list already in the
                // map.
                if (!_collectionMissionPacks.containsKey(_key)) {
                    _collectionMissionPacks.put(_key, ArrayList<MissionPackWithRelations>())
                }
            }
            // Rewinds so the second loop revisits the seasons in the same ORDER BY order.
            _stmt.reset()
            // Appends each season's packs to its list, and also loads each pack's season and
            // assets.
            dao.loadMissionPacks(connection, _collectionMissionPacks)
            val _result: MutableList<SeasonWithMissionPacks> = ArrayList<SeasonWithMissionPacks>()
            while (_stmt.step()) {
                val _item: SeasonWithMissionPacks
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpDisplayOrder: Int
                _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
                val _tmpSeason: SeasonEntity
                // The season entity is built straight from this row, not looked up.
                _tmpSeason = SeasonEntity(_tmpId, _tmpName, _tmpDisplayOrder)
                val _tmpMissionPacksCollection: MutableList<MissionPackWithRelations>
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                // getValue throws on a missing key, but every id read here was put in the map by
                // the first pass over the same rows, so the lookup finds its list.
                _tmpMissionPacksCollection = _collectionMissionPacks.getValue(_tmpKey_1)
                _item = SeasonWithMissionPacks(_tmpSeason, _tmpMissionPacksCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
