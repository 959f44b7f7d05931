/*
 * Builds the publication view model on an in-memory database holding asset core, a download row
 * for it, and a publication named Core Rules that points to it. The saved-state arguments supply
 * the asset id, title and publication id under the names the viewer route uses. The test waits for
 * the update flag, then checks three things: the title, the file URI built from the downloads
 * folder and the stored file name, and that opening the publication passes its id to the navigator
 * once.
 */
package app.pdf.ui

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import app.navigation.ReferenceNavigator
import app.state.Loaded
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadAssetMetaDataUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadPublicationUseCaseImpl
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reference.ReferenceItemType
import repository.ReferenceRepository
import java.io.File
import com.melvoto.kt3.Launcher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublicationViewModelTest {
    @Test
    fun viewerReadsTheDownloadedFileAndUpdatesAndOpensItsPublication() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabaseImpl::class.java)
            .allowMainThreadQueries().build()
        db.openHelper.writableDatabase.apply {
            execSQL("INSERT INTO asset VALUES ('core', 2, 'pdf/core.pdf', NULL)")
            // hasAssetUpdates is expected to become true for these rows. The download row carries
            // 1, while the publication row's assetVersion is 2.
            execSQL("INSERT INTO asset_download VALUES ('d-core', 'core', 1, 'pdf_core.pdf', 'doc-core')")
            execSQL("INSERT INTO publication (id, assetId, assetVersion, name) VALUES ('rules', 'core', 2, 'Core Rules')")
        }
        // The repository resolves download file names against /downloads, which gives the URI
        // asserted below.
        val repository = ReferenceRepository(AssetRelationLoader2(db), AssetDao(db), File("/downloads"))
        val opened = mutableListOf<Triple<String, ReferenceItemType, Boolean>>()
        // Records each navigateTo call instead of navigating, so its arguments can be compared
        // afterwards.
        val navigator = object : ReferenceNavigator {
            override fun navigateTo(id: String, type: ReferenceItemType, singleTop: Boolean) {
                opened.add(Triple(id, type, singleTop))
            }
        }
        val viewModel = PublicationViewModel(
            SavedStateHandle(mapOf("assetId" to "core", "screenTitleArg" to "Core", "publicationIdArg" to "rules")),
            ReadAssetMetaDataUseCaseImpl(repository),
            ReadPublicationUseCaseImpl(repository),
            navigator,
        )
        // Loading runs asynchronously, so the checks wait until the update flag turns true.
        Launcher.awaitUntil { viewModel.hasAssetUpdates.value == true }

        assertEquals("Core", viewModel.screenTitle)
        assertEquals("file:///downloads/pdf_core.pdf", ((viewModel.assetMetadata.value as Loaded<*>).data as AssetMetaData).uri.toString())
        assertEquals(true, viewModel.hasAssetUpdates.value)
        viewModel.openPublication()
        // Exactly one call: publication id rules, type PUBLICATION, singleTop true.
        assertEquals(listOf(Triple("rules", ReferenceItemType.PUBLICATION, true)), opened)
        db.close()
    }
}
