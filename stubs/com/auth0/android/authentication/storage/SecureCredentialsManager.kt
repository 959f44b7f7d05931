// Stand-in for the sign-in SDK's credentials manager: reads the saved credentials from the app's storage.
package com.auth0.android.authentication.storage

import android.content.Context
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.result.Credentials

class SecureCredentialsManager(
    context: Context,
    val apiClient: AuthenticationAPIClient,
    private val storage: Storage,
) {
    /** The saved credentials; fails when none were saved (nothing saves any: there are no accounts). */
    suspend fun awaitCredentials(): Credentials {
        // Takes the stored string as the token as is; the SDK's manager decrypts the saved
        // credentials and can renew them.
        val saved = storage.retrieveString(KEY_CREDENTIALS)
            ?: throw CredentialsManagerException("No Credentials were previously set.")
        return Credentials(saved)
    }

    private companion object {
        const val KEY_CREDENTIALS = "com.auth0.credentials"
    }
}
