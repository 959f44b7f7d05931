/*
 * Reads seasons, pack banners and asset files through one season DAO. Seasons come as a live flow
 * mapped row by row into ZensaLiaSeason, while the banner and file lookups are one-shot suspending
 * reads that throw when nothing is found.
 */
package documentdata

import androidx.collection.ArrayMap
import androidx.room.util.performSuspending
import app.data.dao.SeasonRelationDao
import app.data.dao.observeSeasons
import app.missions.model.ZensaLiaSeason
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The seasons' mission packs and their documents: a pack's banner and the local file of a
 * downloaded asset under [fileStore].
 */
class DocumentRepository(val store: SeasonRelationDao, private val fileStore: File) {
    /** Every season with its packs, again whenever they or their downloads change. */
    fun observeSeasons(): Flow<List<ZensaLiaSeason>> = store.observeSeasons().map { seasons -> seasons.map(::ZensaLiaSeason) }

    /** The pack's banner image name; a missing pack fails. */
    suspend fun fetchBanner(packId: String): String =
        checkNotNull(store.observeSeasonsByZensaLia(packId).first() as app.data.relation.MissionPackWithRelations?).entity.bannerImage

    /** The path of the asset's downloaded file; an asset without a download fails. */
    suspend fun fetchAssetPath(assetId: String): String {
        // The id goes in with a null value; if loading leaves it null, checkNotNull below throws
        // IllegalStateException.
        val downloads = ArrayMap<String, AssetDownloadEntity?>().apply { put(assetId, null) }
        performSuspending(store.database, true, false) { store.loadAssetDownloads(it, downloads) }
        // Joins the store directory with the download's filename, e.g. a directory /d and a.pdf
        // give /d/a.pdf.
        return File(fileStore, checkNotNull(downloads[assetId]).filename).path
    }
}
