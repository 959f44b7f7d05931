/*
 * Seeds an in-memory database with two seasons, two downloaded assets and three mission packs. It
 * checks DocumentRepository's season list and ZensaLiaViewModel's detail state for pack p1. The
 * view model takes its pack id from the SavedStateHandle and loads through ZensaLiaRepository on
 * Dispatchers.IO. The test therefore keeps a collector running and polls until the state is
 * Loaded.
 */
package app.missions

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.data.dao.SeasonRelationDao
import app.menu.ZensaLiaViewModel
import app.missions.model.MissionAssetRef
import app.missions.model.ZensaLiaAssetPath
import app.missions.model.ZensaLiaCategoriesImpl
import app.missions.model.ZensaLiaRepository
import app.state.Loaded
import app.tracking.Tracker
import com.melvoto.kt3.data.database.AppDatabaseImpl
import documentdata.DocumentRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.melvoto.kt3.Launcher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZensaLiaTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseImpl::class.java).allowMainThreadQueries().build()
    /**
     * Downloaded files are reported under /downloads, as the detail test's expected path shows.
     */
    private val documents = DocumentRepository(SeasonRelationDao(db), File("/downloads"))

    init {
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO season VALUES ('s-1', 'Season One', 1), ('s-2', 'Season Two', 2)")
            execSQL("INSERT INTO asset VALUES ('m', 2, 'pdf/m.pdf', NULL), ('z', 3, 'pdf/z.pdf', NULL)")
            execSQL("INSERT INTO asset_download VALUES ('d-m', 'm', 1, 'pdf_m.pdf', 'doc-m'), ('d-z', 'z', 1, 'pdf_z.pdf', 'doc-z')")
            // In Season Two, p1 uses z as its zensaLia asset and m as its mission asset; p2 and p0
            // reference no assets.
            execSQL("INSERT INTO mission_pack (id, name, assetVersion, bannerImage, displayOrder, seasonId, zensaLiaAssetId, missionAssetId) VALUES ('p2', 'Pack Two', 1, 'p2.png', 1, 's-2', NULL, NULL), ('p1', 'Pack One', 1, 'p1.png', 2, 's-2', 'z', 'm'), ('p0', 'Pack Zero', 1, 'p0.png', 1, 's-1', NULL, NULL)")
        }
    }

    @After
    fun close() = db.close()

    @Test
    fun theSeasonsListGroupsEachPackUnderItsSeasonInDisplayOrder() = runBlocking {
        val seasons = documents.observeSeasons().first()

        assertEquals(listOf("Season One", "Season Two"), seasons.map { it.name })
        // Within Season Two, p2 (display order 1) comes before p1 (display order 2).
        assertEquals(listOf(listOf("p0"), listOf("p2", "p1")), seasons.map { season -> season.missionPacks.map { it.id } })
    }

    @Test
    fun aDownloadedPacksDetailListsItsDocumentsWithThePathsOfThoseOpenedAsFiles() {
        // One no-op Tracker serves for both tracker parameters.
        val tracker = object : Tracker { override fun remove(entityId: String) {} }
        val viewModel = ZensaLiaViewModel(
            SavedStateHandle(mapOf("zensaLiaId" to "p1", "screenTitleArg" to "Pack One")),
            ZensaLiaRepository(documents, Dispatchers.IO),
            tracker,
            tracker,
        )

        // A running collector keeps uiState producing values while awaitUntil polls its current
        // value.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        Launcher.awaitUntil { viewModel.uiState.value is Loaded<*> }

        val pack = (viewModel.uiState.value as Loaded<*>).data as ZensaLiaCategoriesImpl

        assertEquals("p1.png", pack.bannerImage)
        // Both assets are downloaded, yet only z comes back as a path, "/downloads" joined with
        // its file name "pdf_z.pdf"; m comes back as a MissionAssetRef.
        assertEquals(listOf(ZensaLiaAssetPath("z", "/downloads/pdf_z.pdf"), MissionAssetRef("m")), pack.categories)
    }
}
