/*
 * Checks how ImportUseCase seeds a Room database from dump.json under Robolectric. The first load
 * fills every table and stores the data version and locale in metadata. A second load in the same
 * language at the same version leaves the tables untouched, while another language or an older
 * stored version clears them and seeds again. load and the SQL helpers block until they finish, so
 * each test can query straight after loading, and the database is closed after every test.
 */
package dataimport

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import common.RepositoryUseCase
import dao.ContentDao
import importer.DumpImporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeedImportTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, AppDatabaseImpl::class.java, "app_database").build()

    // Built as the app's view model factory builds it.
    private val importUseCase = ImportUseCase(
        19,
        ImportUseCase(
            DumpImporter(
                (database as AppDatabaseImpl_Impl).contentDaoLazy.value as ContentDao,
                context,
                RepositoryUseCase(1, database),
            ),
        ),
        null,
        false,
    )

    @After
    fun close() = database.close()

    private fun load(language: String) = runBlocking { importUseCase.load("dump.json", language) }

    /**
     * Runs block on a writable connection outside any transaction and waits for its result.
     */
    private fun <R> sql(block: (SQLiteConnection) -> R): R = runBlocking { performSuspending(database, false, false, block) }

    private fun exec(statement: String) = sql { c -> c.prepare(statement).use { it.step() } }

    /**
     * Reads column 0 of each row as text, so COUNT(*) comes back as a string such as "9".
     */
    private fun texts(query: String): List<String> = sql { c ->
        c.prepare(query).use { s -> buildList { while (s.step()) add(s.getText(0)) } }
    }

    @Test
    fun seedingFillsEveryTableForTheLanguage() {
        load("en")
        assertEquals(listOf("9", "1", "1", "1", "1"), listOf("asset", "kill_team", "mission_pack", "publication", "season").map {
            texts("SELECT COUNT(*) FROM $it").single()
        })
        assertEquals(listOf("1 en"), texts("SELECT dataVersion || ' ' || seededLocale FROM metadata"))
        assertEquals(listOf("pdf/en/core-rules.pdf"), texts("SELECT pdfUrl FROM asset WHERE id = 'core-rules'"))
    }

    @Test
    fun sameLanguageAtTheSameVersionIsSkippedAndAnotherLanguageSeedsAgain() {
        load("en")
        // A season the dump lacks; it can only survive if the second English load leaves the
        // tables alone.
        exec("INSERT INTO season VALUES ('extra', 'Extra', 9)")
        load("en")
        assertEquals(listOf("extra", "season-one"), texts("SELECT id FROM season ORDER BY id"))
        // The German load reseeds: the extra row is gone and the kill team takes its German name.
        load("de")
        assertEquals(listOf("season-one"), texts("SELECT id FROM season"))
        assertEquals(listOf("Lantern Wardens (DE)"), texts("SELECT name FROM kill_team"))
    }

    @Test
    fun newerDataVersionReplacesStaleRows() {
        load("en")
        // Stored version 0 is below the dump's 1, so the next English load must reseed although
        // the language is unchanged.
        exec("UPDATE metadata SET dataVersion = 0")
        exec("INSERT INTO asset VALUES ('old', 1, 'pdf/en/old.pdf', NULL)")
        exec("UPDATE publication SET name = 'Renamed'")
        load("en")
        assertEquals(emptyList<String>(), texts("SELECT id FROM asset WHERE id = 'old'"))
        assertEquals(listOf("Core Rules"), texts("SELECT name FROM publication"))
        assertEquals(listOf("1"), texts("SELECT dataVersion FROM metadata"))
    }
}
