/*
 * Tests the Room database against its real file: the schema, foreign-key behaviour, the migration
 * from version 1, and several DAO queries. Each test seeds rows with raw SQL through a connection
 * taken from the open database, calls a DAO from the implementation's lazy fields, and checks the
 * outcome with raw SELECTs. The database field is a var because some tests close it and open the
 * same named file again. The @After hook then closes whichever instance is current.
 */
package com.melvoto.kt3.data.database

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import org.robolectric.RuntimeEnvironment
import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import app.data.dao.AssetRelationLoader2
import app.data.dao.observeTelbeNias
import app.data.dao.observePublications
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opened once per test instance; tests that reopen replace it, so close always acts on the
     * latest instance.
     */
    private var database = open()

    /**
     * The fixed name "app_database" keeps the data in one file, so a close followed by open sees
     * the same tables and rows.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabaseImpl::class.java, "app_database").build()

    @After
    fun close() = database.close()

    /**
     * runBlocking makes the suspending performSuspending call synchronous, so each helper returns
     * only after the statements have run on the database's connection.
     */
    private fun <R> sql(block: (SQLiteConnection) -> R): R =
        runBlocking { performSuspending(database, false, false, block) }

    /**
     * Each statement is prepared, stepped once and closed by use, which runs an INSERT or DELETE
     * fully before the next statement starts.
     */
    private fun exec(vararg statements: String) = sql { c -> statements.forEach { s -> c.prepare(s).use { it.step() } } }

    private fun texts(query: String): List<String> = sql { c ->
        c.prepare(query).use { s -> buildList { while (s.step()) add(s.getText(0)) } }
    }

    @Test
    fun createsTheSchemaAndValidatesItOnReopen() {
        // The LIKE filters leave out room_master_table, sqlite_sequence and android_metadata, so
        // only the app's own seven tables remain, sorted by name.
        assertEquals(
            listOf("asset", "asset_download", "kill_team", "metadata", "mission_pack", "publication", "season"),
            texts("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE '%master%' AND name NOT LIKE 'sqlite%' AND name NOT LIKE 'android%' ORDER BY name"),
        )
        // Closing and reopening makes the open checks run against tables that already exist rather
        // than freshly created ones.
        database.close()
        database = open()
        // The open delegate's schema check passes on the stored tables, and foreign keys are on.
        assertEquals(listOf("1"), texts("PRAGMA foreign_keys"))
    }

    @Test
    fun deletingAnAssetCascadesToItsDownloadAndClearsThePublicationLink() {
        // The INSERTs give values by position, so they depend on each table's column order.
        // Deleting the asset must work even though both the publication and the download refer to
        // it.
        exec(
            "INSERT INTO asset VALUES ('a1', 10, 'pdf/en/a1.pdf', NULL)",
            "INSERT INTO publication VALUES ('p1', 'a1', 1, 'Guide', 1)",
            "INSERT INTO asset_download VALUES ('d1', 'a1', 1, 'a1.pdf', 'doc1')",
            "DELETE FROM asset WHERE id = 'a1'",
        )
        // The download row is removed with its asset, while the publication stays with its assetId
        // set to NULL. Both results rely on foreign keys being on, which the first test checks.
        assertEquals(emptyList<String>(), texts("SELECT id FROM asset_download"))
        assertEquals(listOf("p1"), texts("SELECT id FROM publication WHERE assetId IS NULL"))
    }

    @Test
    fun publicationsComeInDisplayOrderWithAssetsAndFollowNewDownloads() = runBlocking {
        // p2 is inserted first with a display order of 2, and p1 afterwards with 1. The result
        // order therefore has to come from that column, not from insertion order.
        exec(
            "INSERT INTO asset VALUES ('a1', 10, 'pdf/en/a1.pdf', NULL)",
            "INSERT INTO publication VALUES ('p2', NULL, 1, 'Second', 2)",
            "INSERT INTO publication VALUES ('p1', 'a1', 1, 'First', 1)",
        )
        // The DAO is taken from AppDatabaseImpl_Impl's lazy field and cast to the interface the
        // extension functions work on.
        val dao = (database as AppDatabaseImpl_Impl).downloadDaoLazy.value as AssetRelationLoader2
        // first() takes the flow's current emission, which is one full query result.
        val before = dao.observePublications().first()
        assertEquals(listOf("p1", "p2"), before.map { it.entity.id })
        assertEquals("a1", before[0].asset!!.asset.id)
        // a1 has no download yet, so its relation carries a null download; p2 has no asset at all.
        assertNull(before[0].asset!!.download)
        assertNull(before[1].asset)

        exec("INSERT INTO asset_download VALUES ('d1', 'a1', 1, 'a1.pdf', 'doc1')")
        // A new first() after the INSERT runs the query again and now sees d1 linked through a1.
        assertEquals("d1", dao.observePublications().first()[0].asset!!.download!!.id)
    }

    @Test
    fun killTeamsComeByNameOrForJapaneseByDisplayOrderWithTheirAssets() = runBlocking {
        // Only Beta names the datacard asset. Alpha's INSERT leaves datacardAssetId out, so it has
        // no linked assets.
        exec(
            "INSERT INTO asset VALUES ('dc', 3, 'pdf/en/dc.pdf', 'datacard')",
            "INSERT INTO kill_team (id, assetVersion, bannerImage, displayOrder, name, datacardAssetId) VALUES ('b', 1, 'x', 1, 'Beta', 'dc')",
            "INSERT INTO kill_team (id, assetVersion, bannerImage, displayOrder, name) VALUES ('a', 1, 'x', 2, 'Alpha')",
        )
        val dao = (database as AppDatabaseImpl_Impl).assetFileDaoLazy.value as AssetDao
        // For "en" the order is by name, so Alpha comes before Beta even though its displayOrder
        // is 2.
        val byName = dao.observeTelbeNias("en").first()
        assertEquals(listOf("a", "b"), byName.map { it.entity.id })
        assertEquals(listOf("dc"), byName[1].assets.map { it.asset.id })
        // For "ja" the order is by displayOrder, so b (1) comes before a (2).
        assertEquals(listOf("b", "a"), dao.observeTelbeNias("ja").first().map { it.entity.id })
        // The single-team lookup must return the relation type and carry the stored name.
        assertEquals("Beta", (dao.getTelbeNia("b") as app.data.relation.TelbeNiaWithAssets).entity.name)
    }

    @Test
    fun versionOneDatabaseMigratesByAddingTheDisplayOrderColumns() {
        // This row must survive the downgrade so the migration has old data to fill.
        exec("INSERT INTO season VALUES ('s1', 'First', 5)")
        // Room's connection is closed before the file is changed underneath it.
        database.close()
        // Flag 0 opens the file read-write. Dropping both displayOrder columns and setting the
        // version to 1 leaves the file in the shape the migration expects.
        android.database.sqlite.SQLiteDatabase.openDatabase(context.getDatabasePath("app_database").path, null, 0).apply {
            execSQL("ALTER TABLE publication DROP COLUMN displayOrder")
            execSQL("ALTER TABLE season DROP COLUMN displayOrder")
            version = 1
            close()
        }
        // Reopening finds version 1 and runs the migration, which adds the columns back.
        database = open()
        // The migrated tables pass the open delegate's schema check; old rows get the default order.
        assertEquals(listOf("s1 0"), texts("SELECT id || ' ' || displayOrder FROM season"))
    }

    @Test
    fun assetDownloadDaoDeletesTheGivenDownloadsOnly() = runBlocking {
        // Two downloads of the same asset, so deleting by id can be told apart from deleting by
        // asset.
        exec(
            "INSERT INTO asset VALUES ('a1', 10, 'pdf/en/a1.pdf', NULL)",
            "INSERT INTO asset_download VALUES ('d1', 'a1', 1, 'a1.pdf', 'doc1')",
            "INSERT INTO asset_download VALUES ('d2', 'a1', 1, 'a1-b.pdf', 'doc2')",
        )
        val dao = (database as AppDatabaseImpl_Impl).contentDaoLazy.value as AssetQueryDao
        // Only ids in the list are deleted; d2 of the same asset stays.
        dao.deleteDownloads(arrayListOf("d1"))
        assertEquals(listOf("d2"), texts("SELECT id FROM asset_download"))
    }

    @Test
    fun assetDownloadUpsertUpdatesTheStoredRowOfTheSameId() = runBlocking {
        exec("INSERT INTO asset VALUES ('a1', 10, 'pdf/en/a1.pdf', NULL)", "INSERT INTO asset_download VALUES ('d1', 'a1', 1, 'a1.pdf', 'doc1')")
        val dao = (database as AppDatabaseImpl_Impl).contentDaoLazy.value as AssetQueryDao
        // The same id with a new version and filename replaces the row in place. A single row
        // remains and holds the new values.
        dao.insertDownload(listOf(AssetDownloadEntity("d1", "a1", 2, "a1-v2.pdf", "doc1")))
        assertEquals(listOf("d1 2 a1-v2.pdf"), texts("SELECT id || ' ' || assetVersion || ' ' || filename FROM asset_download"))
    }
}
