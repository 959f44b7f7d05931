/*
 * A preferences edit block: when passed to a DataStore edit, it writes enabled under the
 * downloads_enabled key.
 */
package repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.coroutines.Continuation

/** The edit that stores whether downloads are enabled. */
class SetEnabledLambda(private val enabled: Boolean, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Readers see this value only through a key of the same name.
        preferences[booleanPreferencesKey("downloads_enabled")] = enabled
    }
}
