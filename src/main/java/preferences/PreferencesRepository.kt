/*
 * Passes the downloaded-only setting straight to the store: the flow is the store's own, and an
 * update suspends until the store's setter returns.
 */
package preferences

import kotlinx.coroutines.flow.Flow
import store.PreferenceStore

/** The user's settings, read and written through the preference store. */
class PreferencesRepository(private val store: PreferenceStore) {
    fun showDownloadedKillTeamsOnlyFlow(): Flow<Boolean> = store.showDownloadedKillTeamsOnly

    suspend fun updateShowDownloadedKillTeamsOnly(showDownloadedOnly: Boolean) {
        store.setShowDownloadedKillTeamsOnly(showDownloadedOnly)
    }
}
