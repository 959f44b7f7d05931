package app.data.dao

import androidx.room.coroutines.createFlow
import dao.PreferenceDao
import kotlinx.coroutines.flow.Flow
import z2.x_2

/** DAO of the metadata table (seeded data version and language); read as the preference DAO. */
class MetadataDao(
    val database: x_2,
) : PreferenceDao {
    /** The seeded data version, or null before seeding; emitted again when the table changes. */
    fun observeDataVersion(): Flow<Int?> = createFlow(database, false, arrayOf("metadata")) { connection ->
        connection.prepare("SELECT dataVersion FROM metadata").use { if (it.step() && !it.isNull(0)) it.getLong(0).toInt() else null }
    }
}
