/*
 * Reads sign-in values from a private shared-preferences file named credentials; a name with no
 * stored value reads as null.
 */
package storage

import android.content.Context
import com.auth0.android.authentication.storage.Storage

/** The sign-in credentials' storage: the app's own shared preferences. */
class CredentialsStorage(context: Context) : Storage {
    private val preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    override fun retrieveString(name: String): String? = preferences.getString(name, null)
}
