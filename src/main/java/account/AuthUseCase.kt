/*
 * Exposes the auth manager's credentials state flow; reading it throws a ClassCastException unless
 * the repository is an AuthManager.
 */
package account

import auth.AuthManager
import auth.CredentialsResult
import kotlinx.coroutines.flow.StateFlow

/** The account state over the auth repository ([kind] 21): the signed-in credentials, or null. */
class AuthUseCase(@JvmField val kind: Int, @JvmField val repository: Any?) {
    val credentials: StateFlow<CredentialsResult?>
        get() = (repository as AuthManager).credentialsState
}
