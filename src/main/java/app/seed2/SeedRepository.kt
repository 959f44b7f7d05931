/*
 * Implements the catalog DAO on a Room database in two ways. One decides, inside a transaction,
 * whether seed data needs an update by comparing a requested version with a stored value. The
 * other uses reflection over ParsedDump's properties to turn a parsed dump into named lists of
 * seed entities stamped with a timestamp.
 */
package app.seed2

import Tb.g_2
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.seed.ParsedDataDump
import app.seed.ValueMapper
import com.melvoto.kt3.data.database.entity.SeedEntity
import com.melvoto.kt3.data.database.seed.ParsedDump
import com.melvoto.kt3.data.database.seed.dto.SeedDto
import com.melvoto.kt3.data.database.seed.dto.toEntities
import dao.CatalogDao
import kotlin.reflect.full.declaredMemberProperties

class SeedRepository(
    private val database: RoomDatabase
) : CatalogDao {
    override suspend fun runInTransaction(targetVersion: Int?): Boolean {
        val body = suspend { isSeedUpdateNeeded(this, targetVersion) }

        // The comparison runs inside a suspending transaction, so the stored value is read within
        // that transaction.
        return performInTransactionSuspending(database, body)
    }

    companion object {

        private suspend fun isSeedUpdateNeeded(repository: SeedRepository, targetVersion: Int?): Boolean {
            // A null target and a null stored value both become -1, so with both null no update is
            // needed; target 3 against stored 2 returns true, and against stored 3 it returns
            // false.
            val requested = targetVersion ?: -1
            val current = performSuspending(repository.database, true, false, ValueMapper(5)) as Int?
            return requested > (current ?: -1)
        }

    }

    override fun collectSeeds(dump: ParsedDataDump, timestamp: String): List<Pair<String, List<SeedEntity>>> {
        val seeds = ParsedDump::class.declaredMemberProperties

        val namedSeeds = mutableListOf<Pair<String, List<SeedEntity>>>()
        for (member in seeds) {
            // Properties without a g_2 annotation, or whose annotation value is null, are skipped.
            val annotation = member.annotations.filterIsInstance<g_2>().firstOrNull()
            val pair = annotation?.value?.let { name ->
                @Suppress("UNCHECKED_CAST")
                val value = member.get(dump.data) as List<SeedDto>
                val entities = value.toEntities(timestamp)
                name to entities
            }
            if (pair != null) namedSeeds.add(pair)
        }

        val metadataEntity = listOf(dump.metadata.toEntity(timestamp))
        // The metadata entry is always appended last, after the annotated properties.
        return namedSeeds + ("metadata" to metadataEntity)
    }

}
