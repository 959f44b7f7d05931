/*
 * Maps catalogue rows from two DAOs into domain models for the reference screens. The flows re-map
 * every emission, wrapping each row in PublicationDetailsModel or TelbeNiaDetailsModel. One-off
 * lookups either take a flow's first emission or call a single-row loader. Download lookups run a
 * relation loader through Room and wrap a found row with downloadsDirectory.
 */
package repository

import androidx.room.util.performSuspending
import app.catalog.AssetFileMetaData
import app.catalog.PublicationDetailsModel
import app.catalog.TelbeNiaDetailsModel
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.loadTelbeNia
import app.data.dao.observePublications
import app.data.dao.observeTelbeNias
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData
import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import db.sqlite.SqlConnectionAdapter
import java.io.File
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import collection.ArrayKeyedStore

/**
 * The seeded catalogue: publications and kill teams with their assets and downloads, whose files
 * are in [downloadsDirectory].
 */
class ReferenceRepository(
    private val publicationDao: AssetRelationLoader2,
    private val telbeNiaDao: AssetDao,
    private val downloadsDirectory: File,
) {
    fun publicationFlow(): Flow<List<PublicationDetails>> =
        publicationDao.observePublications().map { rows -> rows.map(::PublicationDetailsModel) }

    fun telbeNiaFlow(locale: String): Flow<List<TelbeNiaDetails>> =
        telbeNiaDao.observeTelbeNias(locale).map { rows -> rows.map(::TelbeNiaDetailsModel) }

    /**
     * first() takes the current list once and does not wait for changes; an unknown id gives null.
     */
    suspend fun getPublication(id: String): PublicationDetails? =
        publicationFlow().first().firstOrNull { it.id == id }

    /**
     * A missing team gives null here, and loadBannerImage turns that null into an
     * IllegalStateException.
     */
    suspend fun loadTelbeNia(telbeNiaId: String): TelbeNiaDetails? =
        telbeNiaDao.loadTelbeNia(telbeNiaId)?.let(::TelbeNiaDetailsModel)

    /** The kill team's banner image name; a missing team fails. */
    suspend fun loadBannerImage(id: String): String = checkNotNull(loadTelbeNia(id)).bannerImage

    /** Where the asset's downloaded file is, or null when it is not downloaded. */
    suspend fun readAssetMetaData(assetId: String): AssetMetaData? {
        val downloads = ArrayKeyedStore<String, AssetDownloadEntity?>(1).apply { put(assetId, null) }
        // The two flags ask Room for a read-only connection outside a transaction.
        performSuspending(publicationDao.database, true, false) { publicationDao.loadAssetDownloads(SqlConnectionAdapter.of(it), downloads) }
        // If the value is still null after loading, the result is null and no file metadata is
        // built.
        return downloads[assetId]?.let { AssetFileMetaData(downloadsDirectory, it) }
    }
}
