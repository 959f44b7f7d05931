/*
 * Runs the browser sign-in and records its outcome. signIn takes the auth manager and settings
 * from the use case pair, waits for the web page and stores the credentials; login sorts any
 * failure into cancel or error.
 */
package login

import account.AuthUseCase
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSettings
import assets.AssetDownloadDaoHelper
import auth.AuthManager
import auth.CredentialsResult
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.melvoto.stc.account.domainmodel.exception.LoginCancelledException
import com.melvoto.stc.account.domainmodel.exception.LoginException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The sign-in flow of the start screen: the sign-in use case and the account state it changes. */
class LoginViewModel(
    @JvmField val signInUseCase: AssetDownloadDaoHelper,
    @JvmField val authUseCase: AuthUseCase,
) : ViewModel() {
    /** Set when the sign-in page could not be shown or sign-in failed. */
    val loginError = MutableStateFlow(false)

    /** Signs in through the web page; a cancelled sign-in is no error, a refused one is. */
    fun login(context: Context) = viewModelScope.launch {
        // Cleared first so a retry does not keep showing the previous failure.
        loginError.value = false
        // LoginCancelledException is caught before Exception, so a cancel leaves loginError false.
        try {
            signIn(context)
        } catch (e: LoginCancelledException) {
        } catch (e: Exception) {
            loginError.value = true
        }
    }

    private suspend fun signIn(context: Context) {
        val authManager = signInUseCase.first as AuthManager
        val settings = signInUseCase.second as AuthSettings
        // Scope and audience come from the settings; await suspends until the browser returns.
        val credentials = try {
            WebAuthProvider.login(authManager.auth0)
                .withScope(settings.scopes)
                .withAudience(settings.audience)
                .await(context)
        } catch (e: AuthenticationException) {
            // Turns the SDK error into the app's own exceptions, which login tells apart.
            throw if (e.isCanceled) LoginCancelledException() else LoginException()
        }
        // Reached only on success, so a failed or cancelled sign-in leaves the stored credentials
        // unchanged.
        authManager.creds.value = CredentialsResult(credentials)
    }
}
