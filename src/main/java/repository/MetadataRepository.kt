/*
 * Passes the DAO's observed data version straight through as a flow of nullable version numbers.
 */
package repository

import app.data.dao.MetadataDao
import kotlinx.coroutines.flow.Flow

/** What the app knows of its seeded data: the version of the assets catalogue. */
class MetadataRepository(private val metadataDao: MetadataDao) {
    fun assetVersionFlow(): Flow<Int?> = metadataDao.observeDataVersion()
}
