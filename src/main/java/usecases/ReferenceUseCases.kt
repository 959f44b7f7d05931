/*
 * Declares the reference screen's use cases as operator interfaces, so callers invoke an instance
 * like a function.
 */
package usecases

import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaCategories
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
import kotlinx.coroutines.flow.Flow

/** The reference screen's use cases, as their implementations in the domain package fulfil them. */
interface ObservePublicationsUseCase {
    operator fun invoke(): Flow<List<PublicationDetails>>
}

interface ObserveKillTeamsUseCase {
    operator fun invoke(locale: String): Flow<List<TelbeNiaDetails>>
}

interface ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase {
    operator fun invoke(): Flow<Boolean>
}

interface ReadRootReferenceItemsUseCase {
    /**
     * Unlike the other flow-returning cases, this one suspends as well, so it must be called from
     * a coroutine before its flow is collected.
     */
    suspend operator fun invoke(locale: String): Flow<RootReferenceItems>
}

interface ReadKillTeamCategoriesUseCase {
    /**
     * Suspends and returns one value rather than a stream of updates.
     */
    suspend operator fun invoke(telbeNiaId: String): TelbeNiaCategories
}
