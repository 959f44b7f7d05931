// Stands in for the shrunk name (Q1.j_2) of androidx.datastore's DataStore<Preferences>.
package Q1

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The preferences DataStore under its shrunk name; [store] is the real one it passes every call to. */
class j_2(store: DataStore<Preferences>) : DataStore<Preferences> by store {
    /** updateData under a made-up name: the shrunk callers' transaction. */
    suspend fun execute(transform: suspend (Preferences) -> Preferences): Preferences = updateData(transform)
}
