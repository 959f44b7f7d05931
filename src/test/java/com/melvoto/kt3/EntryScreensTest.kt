/*
 * Runs the whole app's MainActivity in Robolectric and drives it through Launcher, matching the
 * trimmed lines of the screen dump. Each test starts the activity, lets it settle and taps past
 * the first screen, then taps through tabs, lists and menus. Some tests write rows straight into
 * the app's asset_download table, reached through the dependency component behind the activity, to
 * stand for a finished download. One test serves a PDF from a local host whose address reaches the
 * app through a system property.
 */
package com.melvoto.kt3

import app.di.ViewModelKeys
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodel.ActivityEntryPoint

/** The tabs: a kill team opens its categories and a category the viewer; packs are listed by season; the menu's items. */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest {
    /**
     * Settles before tapping so the first screen has time to show. tap matches ignoring case, so
     * SKIP also finds a Skip label.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        Launcher.settle(it)
        Launcher.tap(it, "SKIP")
    }

    /**
     * Trims the depth indentation that Launcher.screen adds, so lines can be compared as plain
     * labels.
     */
    private fun lines(activity: MainActivity): List<String> = Launcher.screen(activity).lines().map { it.trim() }

    @Test
    fun killTeamOpensItsCategoriesAndACategoryOpensTheViewer() {
        val activity = start()
        Launcher.tap(activity, "Lantern Wardens")
        // containsAll ignores order and extra lines, so only the presence of these four entries is
        // checked.
        assertTrue(lines(activity).containsAll(listOf("Lantern Wardens", "Datacards", "Equipment", "Supplementary information")))
        Launcher.tap(activity, "Equipment")
        // The viewer destination looks the asset up by the route's id; this one is not downloaded.
        assertTrue(lines(activity).contains("The document could not be opened."))
    }

    @Test
    fun missionPacksAreGroupedBySeasonAndOpenTheirScreen() {
        val activity = start()
        Launcher.tap(activity, "Settings")
        // The pack list comes from a background query, so this waits up to a minute for it.
        Launcher.waitUntil(activity) { "Harbour" in it }
        val screen = lines(activity)
        // Harbour must be the line directly after its season heading.
        assertEquals(screen.indexOf("Season One") + 1, screen.indexOf("Harbour"))
        // A season tap folds its packs away and a second one unfolds them; the switch keeps only downloaded packs.
        Launcher.tap(activity, "Season One")
        assertFalse(lines(activity).contains("Harbour"))
        Launcher.tap(activity, "Season One")
        Launcher.tap(activity, "Show downloaded only")
        Launcher.waitUntil(activity) { "Season One" !in it }
        assertFalse(lines(activity).contains("Season One"))
        Launcher.tap(activity, "Show downloaded only")
        // Once its one asset is downloaded, the pack lists its documents.
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
            .execSQL("INSERT INTO asset_download VALUES ('d-h', 'harbour-mission', 1, 'harbour.pdf', 'doc-h')")
        // The inserted row reaches the list only through its query, so the test waits for Harbour
        // to come back.
        Launcher.waitUntil(activity) { "Harbour" in it }
        Launcher.tap(activity, "Harbour")
        Launcher.settle(activity)
        // Back and More options appear without brackets, so they are matched as view texts, not as
        // bracketed content descriptions.
        assertEquals(listOf("Back", "Harbour", "More options", "Missions"), lines(activity).take(4))
    }

    @Test
    fun removingAKillTeamsDownloadDeletesItsFilesAndReturnsToTheList() {
        val activity = start()
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        // This is the app's raw writable SQLite database, used to seed a download row without any
        // download taking place.
        val db = (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
        db.execSQL("INSERT INTO asset_download VALUES ('d-e', 'lantern-wardens-equipment', 1, 'equipment.pdf', 'doc-e')")
        Launcher.tap(activity, "Lantern Wardens")
        Launcher.tap(activity, "More options")
        Launcher.tap(activity, "Remove download")
        Launcher.tap(activity, "Remove")
        assertTrue(lines(activity).contains("Core Rules"))
        // Counts the download rows on every call; use closes the cursor each time.
        val count = { db.query("SELECT COUNT(*) FROM asset_download").use { it.moveToFirst(); it.getInt(0) } }
        // The row removal is awaited separately from the screen, polling with the looper moving
        // on, and the test fails after 20 seconds.
        Launcher.awaitUntil { count() == 0 }
    }

    @Test
    fun theListsDownloadControlDownloadsAPublicationFromTheHost() {
        // The served files live under the application's data folder, with the same relative path
        // the app requests.
        val hostFolder = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().dataDir, "host")
        com.pspdfkit.document.writePdf(java.io.File(hostFolder, "pdf/en/core-rules.pdf").apply { parentFile!!.mkdirs() }, org.apache.pdfbox.pdmodel.common.PDRectangle.A6 to "r")
        // The host's base URL is set as kt3.pdfHost before start(), so it is in place when the
        // activity is created.
        val host = host.PdfHostServer(hostFolder, 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }
        try {
            val activity = start()
            Launcher.tap(activity, "Download")
            Launcher.tap(activity, "Saved")
            // The first line is skipped; the next two must be the publication's title and its
            // downloaded status.
            assertEquals(listOf("Core Rules", "Downloaded"), lines(activity).drop(1).take(2))
            // At least one file must be in the app's asset_downloads folder; if the folder is
            // missing, list() returns null and the !! throws.
            assertTrue(java.io.File(activity.filesDir, "asset_downloads").list()!!.isNotEmpty())
        } finally {
            // The host is closed and the property cleared even when the test fails, so later tests
            // run without them.
            host.close()
            System.clearProperty("kt3.pdfHost")
        }
    }

    @Test
    fun menuReportAProblemOpensTheMailChooser() {
        val activity = start()
        Launcher.tap(activity, "Menu")
        Launcher.tap(activity, "Report a problem")
        Launcher.settle(activity)
        // The started intent is read from the activity's shadow; only its ACTION_CHOOSER action is
        // checked.
        assertEquals(android.content.Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.action)
    }
}
