/*
 * Acts as a no-argument factory over the Room database: each instance is bound to one index, and
 * every invoke builds a new object for that index over the same database.
 */
package app.database.schema

import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.MetadataDao
import app.data.dao.SeasonRelationDao
import app.data.dao.TelbeNiaDao
import app.seed2.SeedRepository
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl

/**
 * Creates the database's DAO number [index], in the order of the database's DAO list: 0 catalog
 * (seeding, SeedRepository), 1 TelbeNiaDao, 2 preference (MetadataDao), 3 asset file (AssetDao: kill teams with
 * their assets), 4 content (AssetQueryDao: asset downloads), 5 download (AssetRelationLoader2:
 * publications), 6 pack (SeasonRelationDao: mission packs), 7 not kept. The order follows the
 * download repository, which takes the download, asset file, pack and content DAOs as its
 * publication, kill team, mission pack and asset download DAOs. Those whose impl is not in the
 * build yet throw.
 */
class DaoProvider(private val database: AppDatabaseImpl_Impl, private val index: Int) : () -> Any {
    /**
     * An index outside 0..6 throws IllegalStateException only when invoked, not when the provider
     * is created, so a wrong index shows up at first use.
     */
    override fun invoke(): Any = when (index) {
        // Index 0 yields the seeding repository rather than a DAO class.
        0 -> SeedRepository(database)
        1 -> TelbeNiaDao(database)
        2 -> MetadataDao(database)
        3 -> AssetDao(database)
        4 -> AssetQueryDao(database)
        5 -> AssetRelationLoader2(database)
        6 -> SeasonRelationDao(database)
        else -> throw IllegalStateException("DAO $index is not in the build yet")
    }
}
