/*
 * Stores a new show-downloaded-only preference value through the preferences repository,
 * suspending until that repository call returns.
 */
package com.melvoto.kt3.domain.reference.usecase

import preferences.PreferencesRepository

class UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl constructor(
    private val preferencesRepository: PreferencesRepository
) {

    suspend operator fun invoke(newValue: Boolean) {
        preferencesRepository.updateShowDownloadedKillTeamsOnly(showDownloadedOnly = newValue)
    }
}
