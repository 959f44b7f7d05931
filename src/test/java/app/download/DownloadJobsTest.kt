/*
 * Drives the asset download pipeline end to end under Robolectric, against a real in-memory Room
 * database and a local HTTP server. Each test seeds an asset row and a kill_team row that points
 * at it with raw SQL, asks MissionActions to load the "owls" entry, and polls the repository's
 * activeDownloads or pendingDownloads until the background job settles. It then checks the files
 * in filesDir, the asset_download table, the PDF index and the grouped status flow. The host's URL
 * reaches the code through the kt3.pdfHost system property, and the teardown clears it.
 */
package app.download

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.SeasonRelationDao
import app.mission.actions.MissionActions
import asset.AssetEntityType
import com.melvoto.download.exception.FileDownloadException
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import download.Downloaded
import download.Downloading
import downloadstatus.EntityDownloads
import com.sun.net.httpserver.HttpServer
import host.PdfHostServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Job
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Holds the files that PdfHostServer serves; mkdirs makes sure the folder exists before
     * hosted() writes into it.
     */
    private val hostFolder = File(context.dataDir, "host").apply { mkdirs() }
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).build() as AppDatabaseImpl_Impl
    /**
     * Port 0 lets the system pick a free port. The base URL is published as kt3.pdfHost, and the
     * missing-file test shows it prefixed to an asset's pdfUrl to form the download URL.
     */
    private val host = PdfHostServer(hostFolder, 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }
    /**
     * The downloaded PDFs end up here. The cache folder of the same name, passed below, is where
     * the first test expects no copy to remain.
     */
    private val files = File(context.filesDir, "asset_downloads")
    /**
     * All DAOs come from the one in-memory database, so rows written by sql() are the rows the
     * repository reads. The downloader is set after construction.
     */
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

    /**
     * Runs each statement on a writable connection (read-only flag false), steps it once and
     * closes it through use. runBlocking makes the call synchronous.
     */
    private fun sql(vararg statements: String) = runBlocking {
        performSuspending(database, false, false) { c -> statements.forEach { s -> c.prepare(s).use { it.step() } } }
    }

    /**
     * Reads every asset_download row as an (assetId, documentId) pair through a read-only
     * connection.
     */
    private fun downloadIds() = runBlocking {
        performSuspending(database, true, false) { c ->
            c.prepare("SELECT assetId, documentId FROM asset_download").use { s -> buildList { while (s.step()) add(s.getText(0) to s.getText(1)) } }
        }
    }

    /**
     * Seeds asset 'dc' with 900 in its second column and datacardUrl as its URL, plus the 'owls'
     * kill_team row that references it. The cancel test shows that 900 as the second value of
     * Downloading.
     */
    private fun team(datacardUrl: String) = sql(
        "INSERT INTO asset VALUES ('dc', 900, '$datacardUrl', NULL)",
        "INSERT INTO kill_team (id, assetVersion, bannerImage, displayOrder, name, datacardAssetId) VALUES ('owls', 1, 'b', 1, 'Owls', 'dc')",
    )

    /**
     * Writes a PDF at this relative path under the host folder, creating parent folders first, so
     * the server answers that path.
     */
    private fun hosted(path: String) = writePdf(File(hostFolder, path).apply { parentFile!!.mkdirs() }, PDRectangle.A6 to path)

    /**
     * Polls every 20 ms and throws IllegalStateException "timed out" after 20 seconds, because the
     * download jobs run on other threads.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Declared after repository because property initializers run in declaration order; placed
     * above it, MissionActions would receive an uninitialised repository.
     */
    private val actions = MissionActions(repository, 2)

    /** The entry's status as the repository's grouped flow reports it (its poll outlives an aborted emit, so the collector cancels itself). */
    private fun groupedStatus(): Any? {
        var grouped: List<EntityDownloads>? = null
        runBlocking { launch { repository.observeGroupedAssets().collect { grouped = it; cancel() } }.join() }
        // single() requires the flow to report exactly one entity, the seeded team.
        return grouped!!.single().status
    }

    /**
     * Starts a full or update load of the 'owls' team and blocks until the repository has no
     * active download left.
     */
    private fun download(update: Boolean) {
        actions.requestAssetLoad("owls", AssetEntityType.KILL_TEAM, update)
        awaitUntil { repository.activeDownloads.isEmpty() }
    }

    @Test
    fun downloadsAnEntrysPdfIntoFilesDirIndexesAndRecordsItThenDeletesIt() {
        hosted("pdf/en/dc.pdf")
        team("pdf/en/dc.pdf")

        download(update = false)

        // The stored name flattens the URL path: 'pdf/en/dc.pdf' becomes 'pdf_en_dc.pdf'.
        val file = File(files, "pdf_en_dc.pdf")
        assertTrue(file.isFile)
        assertFalse(File(context.cacheDir, "asset_downloads/pdf_en_dc.pdf").exists())
        assertEquals(Downloaded, groupedStatus())
        val (assetId, documentId) = downloadIds().single()
        assertEquals("dc", assetId)
        // The recorded documentId must be one that the DownloadIndexer's PDF library has indexed.
        assertTrue(documentId in (repository.pdfLibraryProvider as DownloadIndexer).pdfLibrary.indexedUIDs)

        // Dispatching the id of an already downloaded team removes it. File and record removal
        // happen asynchronously, so each gets its own wait.
        actions.dispatchIdAction("owls")
        awaitUntil { !file.exists() }
        awaitUntil { downloadIds().isEmpty() }
    }

    @Test
    fun anUpdateFetchesTheChangedFileDropsTheOldOneAndDeleteAllClearsEverything() {
        hosted("pdf/en/dc.pdf")
        hosted("pdf/en/dc-v2.pdf")
        team("pdf/en/dc.pdf")
        download(update = false)

        // A new URL and assetVersion 2 make the next update request fetch dc-v2.pdf.
        sql("UPDATE asset SET pdfUrl = 'pdf/en/dc-v2.pdf'", "UPDATE kill_team SET assetVersion = 2")
        download(update = true)

        assertFalse(File(files, "pdf_en_dc.pdf").exists())
        assertTrue(File(files, "pdf_en_dc-v2.pdf").isFile)
        assertEquals(listOf("dc"), downloadIds().map { it.first })

        // refreshAssets wipes every download record and every stored file.
        runBlocking { repository.refreshAssets() }
        assertEquals(emptyList<Pair<String, String>>(), downloadIds())
        assertEquals(emptyList<String>(), files.list()!!.toList())
    }

    @Test
    fun cancellingAnEntrysDownloadStopsItAndLeavesNoFilesOrRecords() {
        val release = CountDownLatch(1)
        // The handler announces a 1000-byte body, sends only 10 bytes and then blocks on the
        // latch, so the download stalls mid-file and stays cancellable.
        val slowHost = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(200, 1000)
                exchange.responseBody.write(ByteArray(10))
                exchange.responseBody.flush()
                release.await()
                exchange.close()
            }
            start()
        }
        try {
            System.setProperty("kt3.pdfHost", "http://${slowHost.address.address.hostAddress}:${slowHost.address.port}/")
            team("pdf/en/dc.pdf")
            actions.requestAssetLoad("owls", AssetEntityType.KILL_TEAM, false)
            // Waits until the 10 bytes are reported. The grouped status then pairs those 10 with
            // the asset row's 900, not with the 1000 the server announced.
            awaitUntil { repository.pendingDownloads.singleOrNull()?.status == DownloadProgress(10) }
            assertEquals(Downloading(10, 900), groupedStatus())

            (repository.activeDownloads["owls"] as Job).cancel()
            // After the job is cancelled, neither the staging cache folder nor the files folder
            // may keep a partial file, and no record may exist.
            awaitUntil { repository.activeDownloads.isEmpty() && repository.pendingDownloads.isEmpty() }
            assertEquals(emptyList<String>(), File(context.cacheDir, "asset_downloads").list()!!.toList())
            assertEquals(emptyList<String>(), files.list()!!.toList())
            assertEquals(emptyList<Pair<String, String>>(), downloadIds())
        } finally {
            // Releasing the latch lets the blocked handler thread finish before the server stops.
            release.countDown()
            slowHost.stop(0)
        }
    }

    @Test
    fun aMissingFileOnTheHostFailsTheEntrysDownloadWithTheExceptionsUrlAndStatus() {
        // No file is hosted at this path, so the request fails with status 404.
        team("pdf/en/gone.pdf")
        download(update = false)
        awaitUntil { repository.pendingDownloads.isEmpty() }
        assertEquals(emptyList<Pair<String, String>>(), downloadIds())
        assertEquals(emptyList<String>(), files.list()!!.toList())

        // The failure is seen only through the log: ShadowLog must hold exactly one logged
        // FileDownloadException.
        val error = ShadowLog.getLogs().mapNotNull { it.throwable }.filterIsInstance<FileDownloadException>().single()
        assertEquals(host.baseUrl() + "pdf/en/gone.pdf", error.url)
        assertEquals(404, error.httpStatusCode)
    }
}
