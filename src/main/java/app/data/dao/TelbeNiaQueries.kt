package app.data.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data.relation.TelbeNiaWithAssets
import kotlinx.coroutines.flow.Flow

/**
 * The kill team DAO's query for the kill teams list: every team with its document assets and
 * downloads, ordered for [locale], emitted again whenever one of the three tables changes.
 */
@Suppress("UNCHECKED_CAST")
fun AssetDao.observeTelbeNias(locale: String): Flow<List<TelbeNiaWithAssets>> =
    createFlow(database, false, arrayOf("asset_download", "asset", "kill_team")) { connection ->
        TelbeNiaQuery(locale, this, 1).invoke(H2.a_2.of(connection)) as List<TelbeNiaWithAssets>
    }

/** One kill team by [id] with its document assets and downloads, or null when there is none. */
suspend fun AssetDao.loadTelbeNia(id: String): TelbeNiaWithAssets? =
    performSuspending(database, true, false) { connection ->
        TelbeNiaQuery(id, this, 0).invoke(H2.a_2.of(connection)) as TelbeNiaWithAssets?
    }
