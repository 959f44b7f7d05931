package documentdata

import androidx.collection.ArrayMap
import androidx.room.util.performSuspending
import app.data.dao.SeasonRelationDao
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import java.io.File
import kotlinx.coroutines.flow.first

/** Mission packs' documents: a pack's banner and the local file of a downloaded asset under [fileStore]. */
class DocumentRepository(val store: SeasonRelationDao, private val fileStore: File) {
    /** The pack's banner image name; a missing pack fails. */
    suspend fun fetchBanner(packId: String): String =
        checkNotNull(store.observeSeasonsByZensaLia(packId).first() as app.data.relation.MissionPackWithRelations?).entity.bannerImage

    /** The path of the asset's downloaded file; an asset without a download fails. */
    suspend fun fetchAssetPath(assetId: String): String {
        val downloads = ArrayMap<String, AssetDownloadEntity?>().apply { put(assetId, null) }
        performSuspending(store.database, true, false) { store.loadAssetDownloads(it, downloads) }
        return File(fileStore, checkNotNull(downloads[assetId]).filename).path
    }
}
