/*
 * Fills maps supplied by the caller with season, asset and asset-download rows. Each fill method
 * takes the map's keys and binds them to one SELECT with an IN list, from parameter 1 in the order
 * the keys iterate. It writes an entity back under every key that a returned row matches and
 * leaves unmatched keys as they were. A map with more than 999 entries goes to J_2.I together with
 * a ChunkedFetchAction, which calls the same fill method back. fillAssets runs fillDownloads
 * first, so each AssetPair can carry its download.
 */
package app.data.dao

import C0.c_2.i0
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.melvoto.kt3.data.database.entity.SeasonEntity
import t.AssetDownloadBinder
import t6.AssetDownloadSerializer
import ua.J_2
import dao.ContentDao
import app.data.relation.AssetPair

/**
 * Implements ContentDao. Only the two suspend write methods use database; the fill methods work on
 * the connection they are given.
 */
internal class AssetQueryDao(val database: z2.x_2) : ContentDao {

    internal val relationFetcher = Xb.s_2(AssetDownloadSerializer(), AssetDownloadBinder(), false)

    internal fun fillSeasons(connection: H2.a_2, store: w.e_2) {
        val keys = store.keys
        if (keys.isEmpty()) return

        // The method returns right after J_2.I, so the IN query below is only built for maps of
        // 999 entries or fewer.
        if (store.size > 999) {
            J_2.I(store, false, ChunkedFetchAction(this, connection, 0))
            return
        }

        val sb = StringBuilder("SELECT `id`,`name`,`displayOrder` FROM `season` WHERE `id` IN (")
        X5.a_2.m(keys.size, sb)
        sb.append(")")
        val statement = connection.c(sb.toString())
        // Each key is bound to parameter i + 1, so with keys s1 and s2, s1 goes to parameter 1 and
        // s2 to parameter 2.
        keys.forEachIndexed { i, key -> statement.a(i + 1, key) }
        try {
            val idIndex = i0(statement, "id")
            // When i0 returns -1, no row is read, the finally block still closes the statement,
            // and the map keeps its passed-in values.
            if (idIndex == -1) return
            while (statement.c()) {
                val key = statement.b(idIndex)
                if (store.containsKey(key)) {
                    val id = statement.b(0)
                    val name = statement.b(1)
                    // toInt keeps the low 32 bits, so a stored 4294967297 would become 1.
                    val displayOrder = statement.getLong(2).toInt()
                    val value = SeasonEntity(id = id, name = name, displayOrder = displayOrder)
                    store.put(key, value)
                }
            }
        } finally { statement.close() }
    }

    internal fun fillAssets(connection: H2.a_2, store: w.e_2) {
        val keys = store.keys
        if (keys.isEmpty()) return

        if (store.size > 999) {
            J_2.I(store, false, ChunkedFetchAction(this, connection, 1))
            return
        }

        val sb = StringBuilder("SELECT `id`,`pdfSize`,`pdfUrl`,`categoryName` FROM `asset` WHERE `id` IN (")
        X5.a_2.m(keys.size, sb)
        sb.append(")")
        val statement = connection.c(sb.toString())
        keys.forEachIndexed { i, key -> statement.a(i + 1, key) }
        try {
            val idIndex = i0(statement, "id")
            if (idIndex == -1) return

            // Collect the asset ids first so their downloads are loaded before the rows are read again
            val downloads = w.e_2(0)
            while (statement.c()) {
                downloads.put(statement.b(0), null)
            }

            statement.d()
            // fillDownloads runs on the same connection while this statement is still open, and
            // fills downloads keyed by asset id.
            fillDownloads(connection, downloads)

            while (statement.c()) {
                val key = statement.b(idIndex)
                if (store.containsKey(key)) {
                    val id = statement.b(0)
                    val pdfSize = statement.getLong(1).toInt()
                    val pdfUrl = statement.b(2)
                    val categoryName = if (statement.isNull(3)) null else statement.b(3)
                    val value = AssetEntity(id = id, pdfSize = pdfSize, pdfUrl = pdfUrl, categoryName = categoryName)
                    // This is null when no asset_download row matched the asset, because downloads
                    // was seeded with null for every id.
                    val download = downloads.get(statement.b(0)) as AssetDownloadEntity?
                    store.put(key, AssetPair(value, download))
                }
            }
        } finally { statement.close() }
    }

    internal fun fillDownloads(connection: H2.a_2, store: w.e_2) {
        val keys = store.keys
        if (keys.isEmpty()) return

        if (store.size > 999) {
            J_2.I(store, false, ChunkedFetchAction(this, connection, 2))
            return
        }

        // The keys here are asset ids compared with assetId, not download ids, so each asset id
        // ends up holding one download entity.
        val sb = StringBuilder("SELECT `id`,`assetId`,`assetVersion`,`filename`,`documentId` FROM `asset_download` WHERE `assetId` IN (")
        X5.a_2.m(keys.size, sb)
        sb.append(")")
        val statement = connection.c(sb.toString())
        keys.forEachIndexed { i, key -> statement.a(i + 1, key) }
        try {
            val assetIdIndex = i0(statement, "assetId")
            if (assetIdIndex == -1) return
            while (statement.c()) {
                val key = statement.b(assetIdIndex)
                if (store.containsKey(key)) {
                    val id = statement.b(0)
                    val assetId = statement.b(1)
                    val assetVersion = statement.getLong(2).toInt()
                    val filename = statement.b(3)
                    val documentId = statement.b(4)
                    val value = AssetDownloadEntity(
                        id = id, assetId = assetId, assetVersion = assetVersion,
                        filename = filename, documentId = documentId
                    )
                    store.put(key, value)
                }
            }
        } finally { statement.close() }
    }

    internal suspend fun deleteDownloads(ids: ArrayList<Any>) {
        val statement = buildString {
            // X5.a_2.m gets ids.size, which matches the ids that SqlQueryAction binds from
            // parameter 1. Each id is cast to String there, so a non-String id throws
            // ClassCastException.
            append("\n        DELETE FROM asset_download\n        WHERE id IN (")
            X5.a_2.m(ids.size, this)
            append(")")
            append("\n")
            append("        ")
        }
        // Kind 2 selects the statement-only branch of SqlQueryAction, which returns Unit.
        pa.a_2.Q(SqlQueryAction(statement, 2, ids), database, false, true)
    }

    /**
     * Upserts the downloads: each row is inserted, or on a key conflict the stored row is updated.
     */
    internal suspend fun insertDownload(downloads: List<AssetDownloadEntity>) {
        pa.a_2.Q({ connection ->
            val c = connection as H2.a_2
            for (download in downloads) {
                try {
                    c.prepare(relationFetcher.serializer.insertSql()).use { relationFetcher.serializer.bind(it, download); it.step() }
                } catch (e: android.database.SQLException) {
                    // A null message rethrows the original exception, and so does any message
                    // without "unique" (any case), "2067" or "1555".
                    val message = e.message ?: throw e
                    if (!message.contains("unique", true) && !message.contains("2067") && !message.contains("1555")) throw e
                    c.prepare(
                        "UPDATE `asset_download` SET `id` = ?,`assetId` = ?,`assetVersion` = ?,`filename` = ?,`documentId` = ? WHERE `id` = ?"
                    ).use { relationFetcher.binder.bind(it, download); it.step() }
                }
            }
        }, database, false, true)
    }

    /** [fillSeasons] on the real connection and map (the relation query's form). */
    internal fun fillSeasons(connection: androidx.sqlite.SQLiteConnection, store: androidx.collection.ArrayMap<String, SeasonEntity?>) =
        fillThrough(store) { fillSeasons(H2.a_2.of(connection), it) }

    /** [fillAssets] on the real connection and map (the relation query's form). */
    internal fun fillAssets(connection: androidx.sqlite.SQLiteConnection, store: androidx.collection.ArrayMap<String, AssetPair?>) =
        fillThrough(store) { fillAssets(H2.a_2.of(connection), it) }

    /** Runs [fill] on a shrunk map holding [store]'s entries, then takes the filled values back. */
    @Suppress("UNCHECKED_CAST")
    private fun <V> fillThrough(store: androidx.collection.ArrayMap<String, V>, fill: (w.e_2) -> Unit) {
        val shrunk = w.e_2(store.size)
        for ((key, value) in store) shrunk.put(key, value)
        fill(shrunk)
        // Only keys already in store are copied back. The cast to V is unchecked, so it does not
        // fail here even if fill stored another type.
        for (key in store.keys) store[key] = shrunk[key] as V
    }
}
