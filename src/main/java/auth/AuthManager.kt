/*
 * Builds an Auth0 account from the settings' client id and domain and, while the object is being
 * constructed, starts a background coroutine on the IO dispatcher that loads stored credentials.
 * That coroutine gets a SecureCredentialsManager from createClient and publishes any credentials
 * it returns into creds. credentialsState stays null until that succeeds, and any exception is
 * logged and leaves it null. The coroutine runs in GlobalScope, so it is not tied to this object's
 * lifetime.
 */
package auth

import android.content.Context
import app.auth.ApplicationAuthSettings
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.result.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logging
import storage.CredentialsStorage

class AuthManager(val context: Context, settings: ApplicationAuthSettings) {

    val auth0 = settings.delegate.let { delegate ->
        Auth0(
            delegate.clientId,
            delegate.domain
        )
    }

    /**
     * auth0 and creds are declared above the init block, so both are initialized before the
     * coroutine is launched.
     */
    val creds: MutableStateFlow<CredentialsResult?> = MutableStateFlow(null)
    /**
     * The same flow exposed under a read-only type.
     */
    val credentialsState: StateFlow<CredentialsResult?> = creds

    init {
        GlobalScope.launch(context = Dispatchers.IO) {
            try {
                val authenticationAPIClient = createClient(auth0)
                if (authenticationAPIClient != null) {
                    val credentials: Credentials? = authenticationAPIClient.awaitCredentials()
                    if (credentials != null) creds.value = CredentialsResult(credentials)
                }
            } catch (e: Exception) {
                Logging.error(e)
            }
        }
    }

    /**
     * Returns null instead of throwing when the manager can't be built, so the loader skips the
     * credentials read.
     */
    fun createClient(auth0: Auth0): SecureCredentialsManager? {
        return try {
            SecureCredentialsManager(
                context,
                AuthenticationAPIClient(auth0),
                CredentialsStorage(context)
            )
        } catch (e: Exception) {
            Logging.error(e)
            null
        }
    }
}
