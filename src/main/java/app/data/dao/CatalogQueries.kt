package app.data.dao

import androidx.room.coroutines.createFlow
import app.data.relation.PublicationWithAssets
import db.sqlite.SqlConnectionAdapter
import kotlinx.coroutines.flow.Flow

/**
 * The publication DAO's query for the reference screen: every publication in display order with
 * its asset and download, emitted again whenever one of the three tables changes.
 */
@Suppress("UNCHECKED_CAST")
fun AssetRelationLoader2.observePublications(): Flow<List<PublicationWithAssets>> =
    createFlow(database, false, arrayOf("asset_download", "asset", "publication")) { connection ->
        PublicationQuery(this, 0).invoke(SqlConnectionAdapter.of(connection)) as List<PublicationWithAssets>
    }
