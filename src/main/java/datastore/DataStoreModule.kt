/*
 * Supplies the preferences store through a delegate that builds it on first read and returns that
 * same instance on every later read.
 */
package datastore

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File

/** Provides the app's preferences DataStore ("settings"), one per process, as its delegate does. */
class DataStoreModule {
    val dataStoreDelegate = PreferencesDelegate("settings")

    /** The preferences file under the app's files directory, opened once and kept. */
    class PreferencesDelegate(private val name: String) {
        @Volatile private var instance: Q1.j_2? = null

        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // under the lock stops two threads from each creating a store.
        fun getValue(thisRef: Context, property: ua.x_2): Q1.j_2 = instance ?: synchronized(this) {
            instance ?: Q1.j_2(
                PreferenceDataStoreFactory.create {
                    File(thisRef.applicationContext.filesDir, "datastore/$name.preferences_pb")
                },
            ).also { instance = it }
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<ua.x_2> = arrayOf(ua.x_2("dataStore"))
    }
}
