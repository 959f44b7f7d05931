/*
 * Runs an end-to-end mission-pack download under Robolectric. A local server serves a generated
 * PDF, an in-memory Room database holds the asset, season and pack rows, and the repository,
 * manager and view model are wired by hand. The test flags the pack, waits for the download to
 * finish and the file to appear, then toggles the pack and waits for the files folder to empty.
 * The fields build the server, database and folders for each test, and close tears them down
 * afterwards.
 */
package app.assets

import android.app.Application
import androidx.room.Room
import app.assets.state.AssetsUiState
import app.assets.ui.AssetViewModel
import app.data.dao.AssetDao
import app.data.dao.AssetQueryDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.SeasonRelationDao
import app.di.AppContainer
import app.download.AssetDownloadRepository
import app.download.DownloadIndexer
import app.download.FileDownloader
import app.download.manager.AssetDownloadManager
import app.mission.actions.MissionActions
import asset.AssetEntityType
import com.melvoto.kt3.Launcher
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import datastore.DataStoreModule
import documentdata.DocumentRepository
import domain.ObservePreferencesUseCase
import download.Complete
import download.Downloaded
import host.PdfHostServer
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PreferencesRepository
import store.PreferenceStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetDownloadManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val hostFolder = File(context.dataDir, "host").apply { mkdirs() }
    /**
     * allowMainThreadQueries lets the test's direct SQL and DAO calls run on the test thread; the
     * cast exposes the lazy DAO properties used below.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).allowMainThreadQueries().build() as AppDatabaseImpl_Impl
    /**
     * The system property publishes the server's base URL under kt3.pdfHost.
     */
    private val host = PdfHostServer(hostFolder, 0).also { System.setProperty("kt3.pdfHost", it.baseUrl()) }
    private val files = File(context.filesDir, "asset_downloads")

    @After
    fun close() {
        host.close()
        database.close()
        // Clearing the property keeps a stale host URL from reaching later tests in the same JVM.
        System.clearProperty("kt3.pdfHost")
    }

    @Test
    fun theSeasonListDownloadsAPackThroughTheManagerAndDeletesIt() {
        // Writes a PDF at pdf/m.pdf, the path the asset row below names.
        writePdf(File(hostFolder, "pdf/m.pdf").apply { parentFile!!.mkdirs() }, PDRectangle.A6 to "m")
        // The pack row names season s1 and asset m, which are inserted just before it.
        database.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO asset VALUES ('m', 900, 'pdf/m.pdf', NULL)")
            execSQL("INSERT INTO season VALUES ('s1', 'Season', 1)")
            execSQL("INSERT INTO mission_pack (id, name, assetVersion, bannerImage, displayOrder, seasonId, missionAssetId) VALUES ('p', 'Pack', 1, 'b', 1, 's1', 'm')")
        }
        // The repository gets real DAOs cast from the database's lazies, a cache folder, and the
        // files folder the assertions check.
        val repository = AssetDownloadRepository(
            database.downloadDaoLazy.value as AssetRelationLoader2,
            database.assetFileDaoLazy.value as AssetDao,
            database.packDaoLazy.value as SeasonRelationDao,
            null,
            database.contentDaoLazy.value as AssetQueryDao,
            File(context.cacheDir, "asset_downloads"),
            files,
            DownloadIndexer(context, files),
        ).apply { downloader = FileDownloader(context) }
        // All three actions wrap the same repository and differ only in their kind; the downloads
        // map starts empty.
        val manager = AssetDownloadManager().apply {
            enqueueAction = MissionActions(repository, 0)
            startAction = MissionActions(repository, 2)
            removeAction = MissionActions(repository, 1)
            downloads = MutableStateFlow(emptyMap())
        }
        // Gets the DataStore through the module's property delegate, passing its first delegated
        // property as the KProperty.
        val dataStore = DataStoreModule().dataStoreDelegate.getValue(context, DataStoreModule.delegatedProperties[0])
        val preferences = ObservePreferencesUseCase(PreferencesRepository(PreferenceStore(dataStore)))
        val seasons = DocumentRepository(database.packDaoLazy.value as SeasonRelationDao, files)
        // One preferences use case fills both preference parameters.
        val viewModel = AssetViewModel(manager, preferences, preferences, AppContainer(seasons, repository, preferences))

        viewModel.setEntityFlag(AssetEntityType.MISSION_PACK, "p", "Pack", false)
        // The flag map is checked straight away to hold only p as a mission pack.
        assertEquals(mapOf("p" to AssetEntityType.MISSION_PACK), viewModel.getEntityFlags().value)
        // Waits until the repository has no active downloads before looking for the file.
        Launcher.awaitUntil { repository.activeDownloads.isEmpty() }
        // The expected name is the asset path pdf/m.pdf with its slash turned into an underscore.
        assertTrue(File(files, "pdf_m.pdf").isFile)
        // Finished: Complete from the database, or Downloaded while this session's download list still holds it (the list's poll).
        Launcher.awaitUntil { ((viewModel.uiState.value as? AssetsUiState.Loaded)?.seasons?.single()?.missionPacks?.single()?.downloadStatus) in listOf(Complete, Downloaded) }

        // Toggling the flagged pack removes its download, so the next wait ends once the files
        // folder is empty.
        viewModel.toggleEntity("p", AssetEntityType.MISSION_PACK)
        // files.list() returns null if the folder is missing, and the !! turns that into an
        // exception.
        Launcher.awaitUntil { files.list()!!.isEmpty() }
        // The flag is cleared as well, leaving an empty map.
        assertEquals(emptyMap<String, AssetEntityType>(), viewModel.getEntityFlags().value)
    }
}
