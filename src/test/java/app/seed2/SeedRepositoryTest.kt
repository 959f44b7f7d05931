/*
 * Checks two jobs of the seed DAO on a Room database. One is deciding whether a dump's version
 * calls for seeding, compared against the data_version row in metadata. The other is collecting a
 * parsed dump into a list of table names with their entries. The first test inserts the metadata
 * row partway, so the same call answers differently before and after, and it also checks the
 * language query. The second decodes a small JSON dump and checks which tables come out and in
 * what order.
 */
package app.seed2

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import app.seed.ParsedDataDump
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import dao.CatalogDao
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeedRepositoryTest {
    /**
     * Built on a named database file rather than in memory. close() after each test releases it.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseImpl::class.java, "app_database").build()

    // The seed DAO as the database hands it out.
    private val seedDao = (database as AppDatabaseImpl_Impl).catalogDaoLazy.value as CatalogDao

    @After
    fun close() = database.close()

    /**
     * Asks whether a dump of this version needs seeding. null stands for a dump without a version.
     */
    private fun needsSeeding(version: Int?) = runBlocking { seedDao.runInTransaction(version) }

    @Test
    fun seedsOnlyWhenTheDumpVersionIsAboveTheStoredOne() {
        // The metadata table is still empty, so version 1 needs seeding.
        assertEquals(true, needsSeeding(1))
        runBlocking {
            performSuspending(database, false, false) { c ->
                c.prepare("INSERT INTO metadata VALUES ('data_version', 1, 'en')").use { it.step() }
            }
        }
        // The stored version is 1 and the dump's is 1. That is equal, not above, so no seeding is
        // needed.
        assertEquals(false, needsSeeding(1))
        // The language check the seeder makes first: only the seeded language counts as present.
        assertEquals(listOf(true, false), listOf("en", "de").map {
            // DbQueryFunction gets the language and 0. en, the language of the metadata row,
            // yields true and de yields false.
            runBlocking { performSuspending(database, true, false, DbQueryFunction(it, 0)) }
        })
        // 2 is above the stored 1, so seeding is needed again.
        assertEquals(true, needsSeeding(2))
        // A dump without a version never asks for seeding.
        assertEquals(false, needsSeeding(null))
    }

    @Test
    fun collectsEveryTableWithTheMetadataRowLast() {
        // Builds the season's seven per-language name fields, for example "nameEN":"S EN".
        val names = listOf("EN", "FR", "IT", "DE", "ES", "JA", "ZH").joinToString(",") { "\"name$it\":\"S $it\"" }
        val dump = Json.decodeFromString(ParsedDataDump.serializer(),
            """{"data":{"asset":[],"kill_team":[],"mission_pack":[],"publication":[],
               "season":[{"displayOrder":1,"id":"s1",$names}]},"metadata":{"data_version":4}}""")
        // Collects the dump for language de into pairs of table name and entries.
        val tables = seedDao.collectSeeds(dump, "de")
        // Every pair except the last is one of the five data tables, in any order.
        assertEquals(setOf("asset", "kill_team", "mission_pack", "publication", "season"), tables.dropLast(1).map { it.first }.toSet())
        assertEquals(listOf("s1"), tables.first { it.first == "season" }.second.map { it.identifier })
        // The empty tables stay in the list, so seeding clears them.
        assertEquals(emptyList<Any>(), tables.first { it.first == "asset" }.second)
        // The metadata table comes last, holding only its data_version entry.
        assertEquals("metadata" to listOf("data_version"), tables.last().let { it.first to it.second.map { e -> e.identifier } })
    }
}
