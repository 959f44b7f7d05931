package app.download

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.SeasonRelationDao
import app.download2.FileDownloadRequest
import asset.AssetEntityType
import com.melvoto.download.exception.FileDownloadException
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import host.PdfHostServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val hostFolder = File(context.dataDir, "host").apply { mkdirs() }
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).build() as AppDatabaseImpl_Impl
    private val host = PdfHostServer(hostFolder, 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }
    private val files = File(context.filesDir, "asset_downloads")
    private val repository = AssetDownloadRepository(
        database.downloadDaoLazy.value as AssetRelationLoader2,
        database.assetFileDaoLazy.value as AssetDao,
        database.packDaoLazy.value as SeasonRelationDao,
        null,
        database.contentDaoLazy.value as AssetQueryDao,
        File(context.cacheDir, "asset_downloads"),
        files,
        DownloadIndexer(context, files),
    ).apply { downloader = FileDownloader(context) }

    @After
    fun close() {
        host.close()
        database.close()
        System.clearProperty("kt3.pdfHost")
    }

    private fun sql(vararg statements: String) = runBlocking {
        performSuspending(database, false, false) { c -> statements.forEach { s -> c.prepare(s).use { it.step() } } }
    }

    private fun downloadIds() = runBlocking {
        performSuspending(database, true, false) { c ->
            c.prepare("SELECT assetId, documentId FROM asset_download").use { s -> buildList { while (s.step()) add(s.getText(0) to s.getText(1)) } }
        }
    }

    private fun team(datacardUrl: String) = sql(
        "INSERT INTO asset VALUES ('dc', 900, '$datacardUrl', NULL)",
        "INSERT INTO kill_team (id, assetVersion, bannerImage, displayOrder, name, datacardAssetId) VALUES ('owls', 1, 'b', 1, 'Owls', 'dc')",
    )

    @Test
    fun downloadsAnEntrysPdfIntoFilesDirIndexesAndRecordsItThenDeletesIt() {
        writePdf(File(hostFolder, "pdf/en").apply { mkdirs() }.resolve("dc.pdf"), PDRectangle.A6 to "Datacard")
        team("pdf/en/dc.pdf")

        runBlocking { AssetSyncJob(repository, "owls", AssetEntityType.KILL_TEAM, false)(this) }

        val file = File(files, "pdf_en_dc.pdf")
        assertTrue(file.isFile)
        assertFalse(File(context.cacheDir, "asset_downloads/pdf_en_dc.pdf").exists())
        assertEquals(DownloadStateCompleted, repository.pendingDownloads.single().status)
        val (assetId, documentId) = downloadIds().single()
        assertEquals("dc", assetId)
        assertNotEquals("", documentId)

        runBlocking { repository.fetchDownloadsByEntity("owls") }
        assertFalse(file.exists())
        assertEquals(emptyList<Pair<String, String>>(), downloadIds())
    }

    @Test
    fun aMissingFileOnTheHostFailsTheEntrysDownloadWithUrlAndStatus() {
        team("pdf/en/gone.pdf")
        runBlocking { AssetSyncJob(repository, "owls", AssetEntityType.KILL_TEAM, false)(this) }
        assertEquals(DownloadStateCancelled, repository.pendingDownloads.single().status)
        assertEquals(emptyList<Pair<String, String>>(), downloadIds())

        val request = FileDownloadRequest("pdf/en/gone.pdf", "gone.pdf", hostFolder, null, null, null)
        val error = assertThrows(FileDownloadException::class.java) { runBlocking { repository.downloader.download(request) } }
        assertEquals(host.baseUrl() + "pdf/en/gone.pdf", error.url)
        assertEquals(404, error.httpStatusCode)
    }
}
