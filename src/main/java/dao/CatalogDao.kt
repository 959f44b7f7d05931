package dao

import app.seed.ParsedDataDump
import com.melvoto.kt3.data.database.entity.SeedEntity

/** The database's seed DAO (the catalogue seeding); its impl is app.seed2.SeedRepository. */
interface CatalogDao {
    /** Whether the stored data version is below [targetVersion]. */
    suspend fun runInTransaction(targetVersion: Int?): Boolean

    /** The dump's rows for one language, as (table name, rows) pairs. */
    fun collectSeeds(dump: ParsedDataDump, timestamp: String): List<Pair<String, List<SeedEntity>>>
}
