package app.data.dao

import androidx.room.coroutines.createFlow
import app.data.relation.SeasonWithMissionPacks
import kotlinx.coroutines.flow.Flow

/**
 * The mission pack DAO's query for the seasons list: every season in display order with its packs,
 * their assets and downloads, emitted again whenever one of the four tables changes.
 */
@Suppress("UNCHECKED_CAST")
fun SeasonRelationDao.observeSeasons(): Flow<List<SeasonWithMissionPacks>> =
    createFlow(database, true, arrayOf("season", "asset_download", "asset", "mission_pack")) { connection ->
        SeasonZensaLiaReader(this, 1)(connection) as List<SeasonWithMissionPacks>
    }
