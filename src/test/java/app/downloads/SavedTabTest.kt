package app.downloads

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import viewmodel.ActivityEntryPoint

/** After a publication's download, the saved tab lists it with its state, and its Delete removes the download. */
@RunWith(RobolectricTestRunner::class)
class SavedTabTest {
    private val host = PdfHostServer(File("src/test/resources/host"), 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }

    @After
    fun close() {
        host.close()
        System.clearProperty("kt3.pdfHost")
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun savedTabListsADownloadedEntryAndDeletesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        Launcher.tap(activity, "SKIP")
        val component = (EntryPoints.get(activity, ActivityEntryPoint::class.java) as ViewModelKeys).dependencies
        val db = (component.savedStateController.get() as AppDatabaseImpl_Impl).openHelper.writableDatabase
        val count = { db.query("SELECT COUNT(*) FROM asset_download").use { it.moveToFirst(); it.getInt(0) } }
        // A publication counts as downloaded once its asset is; the record is written as the download
        // job writes it (in a transaction, so the lists observing it update).
        val database = component.savedStateController.get() as AppDatabaseImpl_Impl
        val asset = db.query("SELECT assetId FROM publication WHERE name = 'Core Rules'").use { it.moveToFirst(); it.getString(0) }
        kotlin.concurrent.thread { database.runInTransaction { db.execSQL("INSERT INTO asset_download VALUES ('d-1', ?, 1, 'core-rules.pdf', 'doc-1')", arrayOf(asset)) } }.join()
        Launcher.tap(activity, "Saved")
        awaitUntil { Launcher.screen(activity).contains("Core Rules") }
        val screen = Launcher.screen(activity).lines().map { it.trim() }
        assertTrue(screen.containsAll(listOf("Core Rules", "Downloaded", "Delete")))
        assertTrue("Lantern Wardens" !in screen)
        // Delete asks first; confirming deletes the entry's files and records.
        Launcher.tap(activity, "Delete")
        assertTrue(Launcher.screen(activity).contains("Delete the download of Core Rules?"))
        Launcher.tap(activity, "Remove")
        awaitUntil { count() == 0 }
        assertEquals(0, count())
    }
}
