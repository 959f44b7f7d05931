/*
 * Produces a live stream of the root reference lists. It merges three observed streams: all
 * publications, kill teams for the given locale, and the show-downloaded-only preference.
 */
package com.melvoto.kt3.domain.reference.usecase

import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import usecases.ObserveKillTeamsUseCase
import usecases.ObservePublicationsUseCase
import usecases.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase
import usecases.ReadRootReferenceItemsUseCase

class ReadRootReferenceItemsUseCaseImpl constructor(
    private val observePublicationsUseCase: ObservePublicationsUseCase,
    private val observeKillTeamsUseCase: ObserveKillTeamsUseCase,
    private val observeShowDownloadedKillTeamsOnlyPreferenceUseCase: ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ReadRootReferenceItemsUseCase {

    override suspend fun invoke(locale: String): Flow<RootReferenceItems> {
        val publicationsFlow = observePublicationsUseCase()
        val killTeamsFlow = observeKillTeamsUseCase(locale = locale)
        val showDownloadedOnlyFlow = observeShowDownloadedKillTeamsOnlyPreferenceUseCase()

        // Nothing is emitted until each of the three flows has produced a value. After that, any
        // new value from any flow builds fresh filtered items. flowOn moves upstream collection
        // onto the IO dispatcher, while the collector stays in its own context.
        return combine(publicationsFlow, killTeamsFlow, showDownloadedOnlyFlow) { publications, killTeams, showDownloadedOnly ->
            RootReferenceItemsImpl(
                allPublications = publications,
                allKillTeams = killTeams,
                downloadedOnly = showDownloadedOnly
            )
        }.flowOn(context = ioDispatcher)
    }
}
