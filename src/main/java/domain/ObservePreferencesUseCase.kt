/*
 * mainData is taken from the repository once, at construction; setIsActive suspends until the
 * repository's update returns.
 */
package domain

import kotlinx.coroutines.flow.Flow
import preferences.PreferencesRepository

/** The "downloaded only" list filter: its value as it changes, and setting it. */
class ObservePreferencesUseCase(private val repository: PreferencesRepository) {
    val mainData: Flow<Boolean> = repository.showDownloadedKillTeamsOnlyFlow()

    suspend fun setIsActive(active: Boolean) {
        repository.updateShowDownloadedKillTeamsOnly(active)
    }
}
