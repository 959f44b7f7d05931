package repository

import app.catalog.PublicationDetailsModel
import app.catalog.TelbeNiaDetailsModel
import app.data.dao.AssetDao
import app.data.dao.AssetRelationLoader2
import app.data.dao.loadTelbeNia
import app.data.dao.observePublications
import app.data.dao.observeTelbeNias
import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The seeded catalogue: publications and kill teams with their assets and downloads. */
class ReferenceRepository(
    private val publicationDao: AssetRelationLoader2,
    private val telbeNiaDao: AssetDao,
) {
    fun publicationFlow(): Flow<List<PublicationDetails>> =
        publicationDao.observePublications().map { rows -> rows.map(::PublicationDetailsModel) }

    fun telbeNiaFlow(locale: String): Flow<List<TelbeNiaDetails>> =
        telbeNiaDao.observeTelbeNias(locale).map { rows -> rows.map(::TelbeNiaDetailsModel) }

    suspend fun getPublication(id: String): PublicationDetails? =
        publicationFlow().first().firstOrNull { it.id == id }

    suspend fun loadTelbeNia(telbeNiaId: String): TelbeNiaDetails? =
        telbeNiaDao.loadTelbeNia(telbeNiaId)?.let(::TelbeNiaDetailsModel)

    /** The kill team's banner image name; a missing team fails. */
    suspend fun loadBannerImage(id: String): String = checkNotNull(loadTelbeNia(id)).bannerImage
}
