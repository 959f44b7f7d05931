/*
 * Runs the whole app against the fixture host folder and tracks each download in three places:
 * rows in asset_download, files in filesDir/asset_downloads and the PDF library's indexed UIDs.
 * The database and the indexer are reached through the Hilt entry point's dependency holder. The
 * screen is read as trimmed text lines through Launcher.
 */
package app.downloads

import app.di.ViewModelKeys
import app.download.DownloadIndexer
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.MainActivity
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import dagger.hilt.EntryPoints
import host.PdfHostServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.ActivityEntryPoint

/**
 * A publication and a team entry downloaded through their Download rows: the saved tab lists them,
 * its Delete (after Cancel has left it alone) and the team's "Remove download" delete their files,
 * records and index entries, and the first tab offers their download again.
 */
@RunWith(RobolectricTestRunner::class)
class SavedTabTest {
    /**
     * Serves src/test/resources/host on a free port. Its URL goes out through kt3.pdfHost, which
     * close() clears.
     */
    private val host = PdfHostServer(File("src/test/resources/host"), 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }

    @After
    fun close() {
        host.close()
        System.clearProperty("kt3.pdfHost")
    }

    @Test
    fun savedTabListsDownloadedEntriesAndTheirDeletesRemoveThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        val db = (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
        val records = { db.query("SELECT COUNT(*) FROM asset_download").use { it.moveToFirst(); it.getInt(0) } }
        val library = (component.fileCache.get() as DownloadIndexer).pdfLibrary
        val files = File(activity.filesDir, "asset_downloads")
        val screen = { Launcher.screen(activity).lines().map { it.trim() } }
        Launcher.tap(activity, "Download")
        // Waits until the first row's download has started and only one Download button is left,
        // then taps that one too.
        Launcher.awaitUntil { screen().count { it == "Download" } == 1 }
        Launcher.tap(activity, "Download")
        // The two entries together store 8 files, each with a record and an index entry.
        Launcher.awaitUntil { "Download" !in screen() && records() == 8 }
        assertEquals(8, files.list()!!.size)
        assertEquals(8, library.indexedUIDs.size)

        Launcher.tap(activity, "Saved")
        Launcher.awaitUntil { "Lantern Wardens" in screen() }
        // subList(1, 7) skips the screen's first line. Each saved entry shows its name, its state
        // and a Delete button.
        assertEquals(listOf("Core Rules", "Downloaded", "Delete", "Lantern Wardens", "Downloaded", "Delete"), screen().subList(1, 7))
        Launcher.tap(activity, "Delete")
        assertTrue("Delete the download of Core Rules?" in screen())
        Launcher.tap(activity, "Cancel")
        // Cancel must leave all 8 records and the entry in place.
        assertEquals(8, records())
        assertTrue("Core Rules" in screen())
        Launcher.tap(activity, "Delete")
        Launcher.tap(activity, "Remove")
        // Core Rules owned a single file, so records, files and index entries each drop from 8 to
        // 7.
        Launcher.awaitUntil { records() == 7 && files.list()!!.size == 7 && "Core Rules" !in screen() }
        assertTrue("pdf_en_core-rules.pdf" !in files.list()!!)
        assertEquals(7, library.indexedUIDs.size)

        Launcher.tap(activity, "Search")
        Launcher.tap(activity, "Lantern Wardens")
        Launcher.tap(activity, "More options")
        Launcher.tap(activity, "Remove download")
        Launcher.tap(activity, "Remove")
        // Removing the team's download from its own screen takes the remaining 7 to 0.
        Launcher.awaitUntil { records() == 0 && files.list()!!.isEmpty() }
        assertTrue(library.indexedUIDs.isEmpty())
        Launcher.tap(activity, "Saved")
        assertTrue("Lantern Wardens" !in screen() && "Core Rules" !in screen())
        Launcher.tap(activity, "Search")
        // Back on Search, both rows offer Download again.
        Launcher.awaitUntil { screen().count { it == "Download" } == 2 }
    }
}
