/*
 * Suspending reads for the download jobs over three DAOs; each builds its rows with a query object
 * and casts the untyped result to its relation list.
 */
package app.data.dao

import androidx.room.util.performSuspending
import app.data.relation.MissionPackWithRelations
import app.data.relation.PublicationWithAssets
import app.data.relation.TelbeNiaWithAssets
import db.sqlite.SqlConnectionAdapter

/** The download jobs' reads: every entry of a kind with its assets and downloads, or one publication. */
@Suppress("UNCHECKED_CAST")
suspend fun AssetDao.getLinks(): List<TelbeNiaWithAssets> =
    pa.a_2.Q(TelbeNiaQuery(null, this, 1), database, true, false) as List<TelbeNiaWithAssets>

/**
 * The true and false flags ask Room for a read-only connection outside a transaction.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AssetRelationLoader2.getAssets(): List<PublicationWithAssets> =
    performSuspending(database, true, false) { PublicationQuery(this, 1).invoke(SqlConnectionAdapter.of(it)) } as List<PublicationWithAssets>

/**
 * Loads every publication and filters in memory, so one lookup costs a full read; null when no id
 * matches.
 */
suspend fun AssetRelationLoader2.fetchDownloadsFlow(publicationId: String): PublicationWithAssets? =
    getAssets().firstOrNull { it.entity.id == publicationId }

@Suppress("UNCHECKED_CAST")
suspend fun SeasonRelationDao.getAllWalkings(): List<MissionPackWithRelations> =
    performSuspending(database, true, false) { SeasonZensaLiaReader(this, 0)(it) } as List<MissionPackWithRelations>
