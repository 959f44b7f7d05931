/*
 * Exposes the stored "show downloaded kill teams only" preference as a Flow. The repository's flow
 * is returned unchanged, with no mapping or deduplication added.
 */
package com.melvoto.kt3.domain.reference.usecase

import kotlinx.coroutines.flow.Flow
import preferences.PreferencesRepository
import usecases.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase

public class ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl(
    private val preferencesRepository: PreferencesRepository
) : ObserveShowDownloadedKillTeamsOnlyPreferenceUseCase {

    override fun invoke(): Flow<Boolean> {
        return preferencesRepository.showDownloadedKillTeamsOnlyFlow()
    }

}
