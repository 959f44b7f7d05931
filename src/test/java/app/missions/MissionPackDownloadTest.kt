/*
 * Drives the app from the Settings tab's pack list. It downloads the Harbour pack from its screen,
 * opens its Missions document, finds the pack on the saved tab and removes it through More
 * options. Progress is read from the asset_download row count, the files in
 * filesDir/asset_downloads and Launcher's screen lines; the database is reached through the Hilt
 * entry point.
 */
package app.missions

import app.di.ViewModelKeys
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

/** A pack not on the device is downloaded from its screen, lists and opens its documents, shows on the saved tab and is removed again. */
@RunWith(RobolectricTestRunner::class)
class MissionPackDownloadTest {
    private val host = PdfHostServer(File("src/test/resources/host"), 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }

    @After
    fun close() {
        host.close()
        System.clearProperty("kt3.pdfHost")
    }

    @Test
    fun aPackIsDownloadedFromItsScreenOpensItsDocumentsAndIsRemovedAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        val db = (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
        val records = { db.query("SELECT COUNT(*) FROM asset_download").use { it.moveToFirst(); it.getInt(0) } }
        val files = File(activity.filesDir, "asset_downloads")
        val screen = { Launcher.screen(activity).lines().map { it.trim() } }
        Launcher.tap(activity, "Settings")
        Launcher.tap(activity, "Harbour")
        // Before the download, the pack screen offers only Download after its title bar.
        assertEquals(listOf("Back", "Harbour", "More options", "Download"), screen().take(4))
        Launcher.tap(activity, "Download")
        // The Missions entry appears once the download is done; the pack has a single file and a
        // single record.
        Launcher.awaitUntil { "Missions" in screen() }
        assertEquals(listOf("pdf_en_harbour-mission.pdf"), files.list()!!.toList())
        assertEquals(1, records())
        Launcher.tap(activity, "Missions")
        // The opened document shows its heading and its first page marker.
        assertTrue(listOf("MISSIONS", "[Page 1]").all { it in screen() })
        Launcher.tap(activity, "Back")
        Launcher.tap(activity, "Back")
        // Two Backs return to the list. removeSurrounding strips the square brackets some lines
        // carry, so the names compare plainly.
        assertEquals(listOf("Show downloaded only", "Season One", "Harbour", "Search"), screen().take(4).map { it.removeSurrounding("[", "]") })
        Launcher.tap(activity, "Saved")
        // The saved list is read in the background.
        Launcher.awaitUntil { "Harbour" in screen() }
        // subList(1, 4) skips the saved tab's first line.
        assertEquals(listOf("Harbour", "Downloaded", "Delete"), screen().subList(1, 4))

        Launcher.tap(activity, "Settings")
        Launcher.tap(activity, "Harbour")
        Launcher.tap(activity, "More options")
        Launcher.tap(activity, "Remove download")
        Launcher.tap(activity, "Remove")
        // Removal is asynchronous, so both the record count and the file list are awaited.
        Launcher.awaitUntil { records() == 0 && files.list()!!.isEmpty() }
        // The pack screen then offers Download again.
        Launcher.awaitUntil { screen().containsAll(listOf("Harbour", "Download")) }
        Launcher.tap(activity, "Saved")
        assertTrue("Harbour" !in screen())
    }
}
