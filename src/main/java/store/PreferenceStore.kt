/*
 * Reads and writes one boolean setting through a Preferences DataStore. Reading maps each data
 * snapshot to the flag, and writing changes it in one edit. The key sits in a private companion so
 * both sides share one name.
 */
package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The keys of the app's preferences and their defaults. */
class PreferenceStore(private val dataStore: DataStore<Preferences>) {
    /** Off until it is first set. */
    val showDownloadedKillTeamsOnly: Flow<Boolean> = dataStore.data.map { it[SHOW_DOWNLOADED_KILL_TEAMS_ONLY] ?: false }

    suspend fun setShowDownloadedKillTeamsOnly(value: Boolean) {
        dataStore.edit { it[SHOW_DOWNLOADED_KILL_TEAMS_ONLY] = value }
    }

    private companion object {
        val SHOW_DOWNLOADED_KILL_TEAMS_ONLY = booleanPreferencesKey("show_downloaded_kill_teams_only")
    }
}
