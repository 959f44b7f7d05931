/*
 * Checks the root reference list and its downloaded-only switch at two levels. The first test
 * seeds an in-memory database and wires the real use cases with a download repository that reports
 * nothing. It then reads the list once with the preference off and once after turning it on. The
 * second test applies the same rule directly to RootReferenceItemsImpl with hand-built models and
 * no database. In both tests, turning the switch on drops kill teams whose asset has no download
 * and keeps the others in their order.
 */
package app.reference

import androidx.room.Room
import com.melvoto.kt3.domain.reference.usecase.RootReferenceItemsImpl
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import app.data.relation.AssetPair
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity
import app.data.relation.TelbeNiaWithAssets
import app.catalog.TelbeNiaDetailsModel
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObserveKillTeamsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObservePublicationsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadRootReferenceItemsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import datastore.DataStoreModule
import download.DownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PreferencesRepository
import repository.ReferenceRepository
import store.PreferenceStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReferenceListTest {
    @Test
    fun theListShowsTheSeededEntriesAndTheSwitchKeepsOnlyDownloadedOnes() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).allowMainThreadQueries().build()
        db.openHelper.writableDatabase.apply {
            // Assets a and b back the two kill teams' datacards. Of these two, only b gets a
            // download row below, alongside g.
            execSQL("INSERT INTO asset VALUES ('g', 4, 'pdf/g.pdf', NULL), ('a', 3, 'pdf/a.pdf', NULL), ('b', 5, 'pdf/b.pdf', NULL)")
            execSQL("INSERT INTO asset_download VALUES ('d-g', 'g', 1, 'g.pdf', 'doc-g'), ('d-b', 'b', 1, 'b.pdf', 'doc-b')")
            execSQL("INSERT INTO publication VALUES ('guide', 'g', 1, 'Guide', 1)")
            // Owls has displayOrder 1 and Hawks 2, while the list below is expected as Hawks then
            // Owls.
            execSQL("INSERT INTO kill_team (id, assetVersion, bannerImage, datacardAssetId, displayOrder, name) VALUES ('owls', 1, 'o.png', 'a', 1, 'Owls'), ('hawks', 1, 'h.png', 'b', 2, 'Hawks')")
        }
        val references = ReferenceRepository(AssetRelationLoader2(db), AssetDao(db), context.filesDir)
        // Reports no grouped downloads, so whether an entry counts as downloaded rests on the
        // asset_download rows.
        val noDownloads = object : DownloadRepository { override fun observeGroupedAssets() = flowOf(emptyList<Nothing>()) }
        // Takes the DataStore from the module's first delegated property, read for this context.
        val dataStore = DataStoreModule().let { it.dataStoreDelegate.getValue(context, DataStoreModule.delegatedProperties[0]) }
        val preferences = PreferencesRepository(PreferenceStore(dataStore))
        val readRootReferenceItems = ReadRootReferenceItemsUseCaseImpl(
            ObservePublicationsUseCaseImpl(noDownloads, references),
            ObserveKillTeamsUseCaseImpl(noDownloads, references),
            ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(preferences),
            Dispatchers.IO,
        )

        // first() takes only the first emission of the list for language en.
        val all = readRootReferenceItems("en").first()
        assertEquals(listOf("Guide"), all.publications.map { it.name })
        assertEquals(listOf("Hawks", "Owls"), all.killTeams.map { it.name })

        UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(preferences)(true)
        val downloadedOnly = readRootReferenceItems("en").first()
        // The publication survives the switch, which acts only on kill teams.
        assertEquals(listOf("Guide"), downloadedOnly.publications.map { it.name })
        // Owls' datacard asset a has no download row, so Owls drops out. Hawks' asset b has one,
        // so Hawks stays.
        assertEquals(listOf("Hawks"), downloadedOnly.killTeams.map { it.name })
        db.close()
    }
}

class ShowDownloadedOnlyRuleTest {
    /**
     * A kill team whose asset is a-<id>, with a download entity only when downloaded is true. All
     * other fields are the same for every team.
     */
    private fun team(id: String, downloaded: Boolean) = TelbeNiaDetailsModel(
        TelbeNiaWithAssets(
            TelbeNiaEntity(id, 1, "b", "a-$id", 1, null, null, null, id, null, null, null),
            AssetPair(
                AssetEntity("a-$id", 1, "a.pdf", null),
                if (downloaded) AssetDownloadEntity("d", "a-$id", 1, "a.pdf", "doc") else null,
            ),
            null, null, null, null, null, null,
        ),
    )

    @Test
    fun offShowsEveryEntryInOrderAndOnKeepsOnlyTheDownloadedOnes() {
        // The input order c, a, b is not sorted, so the results show that the rule keeps input
        // order.
        val teams = listOf(team("c", true), team("a", false), team("b", true))
        assertEquals(listOf("c", "a", "b"), RootReferenceItemsImpl(emptyList(), teams, false).killTeams.map { it.id })
        // Switched on, the rule removes a, the only team without a download, so c, a, b becomes c,
        // b.
        assertEquals(listOf("c", "b"), RootReferenceItemsImpl(emptyList(), teams, true).killTeams.map { it.id })
    }
}
