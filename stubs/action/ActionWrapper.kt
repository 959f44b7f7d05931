// Stand-in for androidx.datastore.preferences.core's PreferencesKt edit wrapper under a made-up
// name: runs the edit on a mutable copy of the preferences and returns the copy.
package action

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

class ActionWrapper(private val transform: suspend (MutablePreferences) -> Unit, completion: Continuation<*>?) :
    suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val copy = preferences.toMutablePreferences()
        transform(copy)
        return copy
    }
}
