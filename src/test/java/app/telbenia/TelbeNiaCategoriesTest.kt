/*
 * Covers a kill team's categories, both through the categories view model and through the metadata
 * read that opens a category's document. The first test seeds a kill team with datacard and
 * operative-selection asset ids and expects exactly those two categories, datacard first, along
 * with the team's name and banner. The second shows that reading metadata gives a file URI only
 * for an asset with a download row, and null otherwise.
 */
package app.telbenia

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import app.state.Loaded
import app.telbenia.categories.TelbeNiaCategoriesViewModel
import app.tracking.Tracker
import category.DatacardAsset
import category.OperativeSelectionAsset
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObserveKillTeamsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadTelbeNiaCategoriesUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.TelbeNiaCategoriesImpl
import download.DownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.melvoto.kt3.domain.reference.usecase.ReadAssetMetaDataUseCaseImpl
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.ReferenceRepository
import com.melvoto.kt3.Launcher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelbeNiaCategoriesTest {
    @Test
    fun aKillTeamsCategoriesAreItsDocumentsInTheFixedOrder() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseImpl::class.java)
            .allowMainThreadQueries().build()
        db.openHelper.writableDatabase.apply {
            // os is inserted before dc, yet datacard comes first below, so category order does not
            // follow row order.
            execSQL("INSERT INTO asset VALUES ('os', 5, 'pdf/os.pdf', NULL), ('dc', 3, 'pdf/dc.pdf', NULL)")
            // Only the datacard and operative-selection asset ids are set, so only these two
            // categories are expected.
            execSQL("INSERT INTO kill_team (id, assetVersion, bannerImage, datacardAssetId, displayOrder, name, operativeSelectionAssetId) VALUES ('owls', 1, 'owls.png', 'dc', 1, 'Night Owls', 'os')")
        }
        val repository = ReferenceRepository(AssetRelationLoader2(db), AssetDao(db), File("/downloads"))
        val noDownloads = object : DownloadRepository { override fun observeGroupedAssets() = flowOf(emptyList<Nothing>()) }
        // One tracker that ignores remove fills both tracker parameters.
        val tracker = object : Tracker { override fun remove(entityId: String) {} }
        // telbeNiaId carries the kill team id owls, which the loaded name and banner below come
        // from.
        val viewModel = TelbeNiaCategoriesViewModel(
            SavedStateHandle(mapOf("telbeNiaId" to "owls")),
            ReadTelbeNiaCategoriesUseCaseImpl(repository, Dispatchers.IO),
            ObserveKillTeamsUseCaseImpl(noDownloads, repository),
            tracker,
            tracker,
        )
        // The categories load asynchronously, so the checks wait for the Loaded state.
        Launcher.awaitUntil { viewModel.categoriesState.value is Loaded<*> }

        val categories = (viewModel.categoriesState.value as Loaded<*>).data as TelbeNiaCategoriesImpl
        assertEquals("Night Owls", categories.name)
        assertEquals("owls.png", categories.bannerImage)
        // Datacard then operative selection, each carrying its own asset id.
        assertEquals(listOf(DatacardAsset("dc"), OperativeSelectionAsset("os")), categories.categories)
        db.close()
    }

    @Test
    fun aCategoryOpensItsDownloadedDocumentAndNothingWhenItIsNotDownloaded() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).allowMainThreadQueries().build()
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO asset VALUES ('dc', 3, 'pdf/dc.pdf', NULL), ('os', 5, 'pdf/os.pdf', NULL)")
            // Only dc gets a download row. os has none.
            execSQL("INSERT INTO asset_download VALUES ('d-dc', 'dc', 1, 'pdf_dc.pdf', 'doc-dc')")
        }
        val readAssetMetaData = ReadAssetMetaDataUseCaseImpl(ReferenceRepository(AssetRelationLoader2(db), AssetDao(db), File("/downloads")))

        // The file name is resolved under /downloads. With ?., a null result would become the
        // string "null" and fail this check.
        assertEquals("file:///downloads/pdf_dc.pdf", readAssetMetaData("dc")?.uri.toString())
        // With no download row for os, there is no metadata to open.
        assertNull(readAssetMetaData("os"))
        db.close()
    }
}
