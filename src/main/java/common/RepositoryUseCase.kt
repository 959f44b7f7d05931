/*
 * Database operations over an untyped target: a metadata check through Room's suspending query
 * helper, and a bulk seed run as one transaction on the IO dispatcher.
 */
package common

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.seed.SeedRunnable
import app.seed2.DbQueryFunction
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.melvoto.kt3.data.database.entity.SeedEntity
import dao.CatalogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case over one target, chosen by [kind]. Kind 1 is the database seeder: [target] is the
 * database that the seed statements run on.
 */
class RepositoryUseCase(@JvmField val kind: Int, @JvmField val target: Any?) {
    /**
     * Cast on every access, so a wrong target fails at first use, not at construction.
     */
    val database: RoomDatabase
        get() = target as RoomDatabase

    /** The database's seed DAO. */
    val seedDao: CatalogDao
        get() = (target as AppDatabaseImpl_Impl).catalogDaoLazy.value as CatalogDao

    /** Whether the metadata row says the database holds [language]'s data. */
    suspend fun isLocaleSeeded(language: String): Boolean =
        performSuspending(database, true, false, DbQueryFunction(language, 0)) as Boolean

    /** Upserts the seed tables and deletes stale rows, in one transaction. */
    suspend fun seed(tables: List<Pair<String, List<SeedEntity>>>) = withContext(Dispatchers.IO) {
        // runInTransaction blocks its thread, hence the IO dispatcher; an exception from the
        // runnable rolls the whole seed back.
        database.runInTransaction(SeedRunnable(this@RepositoryUseCase, tables, 0))
    }
}
