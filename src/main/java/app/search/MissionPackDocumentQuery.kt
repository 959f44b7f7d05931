/*
 * Runs one prepared statement, then fills the relations in two batch lookups. First each row is
 * read into a triple of document id, asset id and pack. Then every pack's season id and non-null
 * asset ids are collected as keys, and the dao fills them over the same connection. A second pass
 * joins each row to its season and assets. The outer and inner maps keep first-seen order.
 */
package app.search

import app.data.dao.AssetQueryDao
import app.data.relation.AssetPair
import app.data.relation.MissionPackWithRelations
import com.melvoto.kt3.data.database.entity.SeasonEntity
import com.melvoto.kt3.data.database.entity.ZensaLiaEntity

/**
 * The search's mission pack rows (the first commit has this query only inside the viewer's merged
 * lambda, which is not in the build): runs [sql] with [ids] bound in order on the connection and
 * returns document id to asset id to the pack with its season and assets; the first row per asset
 * wins.
 */
internal class MissionPackDocumentQuery(
    private val sql: String,
    private val ids: List<String>,
    private val dao: AssetQueryDao,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val connection = arg as H2.a_2
        val rows = ArrayList<Triple<String, String?, ZensaLiaEntity>>()
        val statement = connection.c(sql)
        // The finally closes the statement before the relation lookups run, and also when reading
        // a row throws.
        try {
            // Statement parameters are 1-based, so ids[0] binds to index 1.
            ids.forEachIndexed { i, id -> statement.a(i + 1, id) }
            val column = { name: String -> C0.c_2.j0(statement, name) }
            // A SQL NULL column reads as null. The columns read with !! must be non-null, or
            // reading that row throws.
            val text = { name: String -> column(name).let { if (statement.isNull(it)) null else statement.getText(it) } }
            while (statement.c()) {
                val pack = ZensaLiaEntity(
                    text("id")!!, text("name")!!, statement.getLong(column("assetVersion")).toInt(), text("bannerImage")!!,
                    statement.getLong(column("displayOrder")).toInt(), text("seasonId")!!, text("killzoneRuleAssetId"),
                    text("additionalRuleAssetId"), text("zensaLiaAssetId"), text("gameSequenceAssetId"), text("mapKeyAssetId"),
                    text("missionAssetId"), text("datacardAssetId"),
                )
                rows.add(Triple(text("documentId")!!, text("assetId"), pack))
            }
        } finally {
            statement.close()
        }
        val seasons = w.e_2(0)
        val assets = w.e_2(0)
        for ((_, _, pack) in rows) {
            // Keys go in with null values and are read back by the same ids after fillSeasons and
            // fillAssets. A repeated id stays a single key.
            seasons.put(pack.seasonId, null)
            listOfNotNull(
                pack.additionalRuleAssetId, pack.datacardAssetId, pack.gameSequenceAssetId, pack.killzoneRuleAssetId,
                pack.mapKeyAssetId, pack.missionAssetId, pack.zensaLiaAssetId,
            ).forEach { assets.put(it, null) }
        }
        // Both fills must run before the join below, which reads their results by id.
        dao.fillSeasons(connection, seasons)
        dao.fillAssets(connection, assets)
        val result = LinkedHashMap<String, MutableMap<String, MissionPackWithRelations?>>()
        for ((documentId, assetId, pack) in rows) {
            val packs = result.getOrPut(documentId) { LinkedHashMap() }
            // Example: rows (d1, a1, p), (d1, a1, q) and (d2, null, p) give d1 mapped to {a1: p}
            // and d2 mapped to an empty map.
            if (assetId == null || packs.containsKey(assetId)) continue
            // A season id left unfilled throws IllegalStateException, so every pack's season must
            // be found.
            val season = seasons[pack.seasonId] as SeasonEntity?
                ?: error("Relationship item 'season' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'seasonId' and entityColumn named 'id'.")
            // A null asset id, or one the lookup left unfilled, gives null for that relation.
            val asset = { id: String? -> id?.let { assets[it] as AssetPair? } }
            packs[assetId] = MissionPackWithRelations(
                pack, season, asset(pack.additionalRuleAssetId), asset(pack.datacardAssetId), asset(pack.gameSequenceAssetId),
                asset(pack.killzoneRuleAssetId), asset(pack.mapKeyAssetId), asset(pack.missionAssetId), asset(pack.zensaLiaAssetId),
            )
        }
        return result
    }
}
