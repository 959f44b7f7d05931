/*
 * Exercises search below the UI. A PDF is written to the download folder and indexed through
 * DownloadIndexer to get its document id. Then rows for a season, an asset, a mission pack and a
 * download holding that id are inserted. A query goes through the search view model, and the
 * single result must name the asset, the pack, the page, the page's text, the kind and the
 * category. Indexing comes first because the download row has to store the id it returns.
 */
package app.search

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import app.data.dao.AssetQueryDao
import app.download.DownloadIndexer
import app.reference.model.ReferenceSearchState
import app.download.AssetDownloadProgress
import app.search.kind.ZensaLiaAssetKind
import asset.AssetEntityType
import app.search.preview.ZensaLiaPreview
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import com.pspdfkit.document.writePdf
import feature.ProfileUseCase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import search.SearchViewModel
import com.melvoto.kt3.Launcher

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).build() as AppDatabaseImpl_Impl
    private val files = File(context.filesDir, "asset_downloads")
    private val indexer = DownloadIndexer(context, files)
    private val viewModel = SearchViewModel(ProfileUseCase(26, AssetPreviewSearch(indexer, database.contentDaoLazy.value as AssetQueryDao)))

    @After
    fun close() = database.close()

    /**
     * Sets the query and waits until the state leaves Loading, then returns the result items. The
     * cast fails the test if the state is anything other than Results.
     */
    private fun search(query: String): List<Any?> {
        viewModel.onQueryChange(query)
        Launcher.awaitUntil { viewModel.searchState.value != ReferenceSearchState.Loading }
        return (viewModel.searchState.value as ReferenceSearchState.Results).items
    }

    @Test
    fun aWordInAMissionPacksDocumentNamesThePackAndTheDocumentsCategory() {
        // One A6 page whose text contains hatchways.
        writePdf(File(files.apply { mkdirs() }, "kz.pdf"), PDRectangle.A6 to "Killzone: hatchways")
        // The entry handed to the indexer: asset kz of pack p1, Night Raid, in the downloaded
        // state, stored as kz.pdf.
        val download = AssetDownloadProgress(AssetEntityType.MISSION_PACK, "p1", "Night Raid", "kz", "d1", 1, 9, app.download.DownloadStateDownloaded, null, "kz.pdf", false, false)
        // single() requires exactly one resolved download, and !! fails if it got no indexed
        // document id.
        val documentId = runBlocking { indexer.resolveIndexedDownloads(listOf(download)) }.single().indexedDocumentId!!
        runBlocking {
            // Each statement is prepared and stepped once on the database's connection. The
            // download row's last value is the indexed id, which links a hit in kz.pdf back to
            // asset kz and so to pack p1.
            performSuspending(database, false, false) { c ->
                listOf(
                    "INSERT INTO season VALUES ('s1', 'Season One', 1)",
                    "INSERT INTO asset VALUES ('kz', 9, 'kz.pdf', 'Killzones')",
                    "INSERT INTO mission_pack (id, name, assetVersion, bannerImage, displayOrder, seasonId, killzoneRuleAssetId) VALUES ('p1', 'Night Raid', 1, 'b', 1, 's1', 'kz')",
                    "INSERT INTO asset_download VALUES ('d1', 'kz', 1, 'kz.pdf', '$documentId')",
                ).forEach { s -> c.prepare(s).use { it.step() } }
            }
        }

        val preview = search("hatchways").single()

        // Expected result: asset kz, pack name Night Raid, page 0, the page's text, the
        // killzone-rule kind, and the category Killzones taken from the asset row.
        assertEquals(ZensaLiaPreview("kz", "Night Raid", 0, "Killzone: hatchways", ZensaLiaAssetKind.KillzoneRule, "Killzones"), preview)
    }
}
