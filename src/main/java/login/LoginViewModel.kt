package login

import account.AuthUseCase
import androidx.lifecycle.ViewModel
import assets.AssetDownloadDaoHelper
import kotlinx.coroutines.flow.MutableStateFlow

/** The sign-in flow of the start screen: the sign-in use case and the account state it changes. */
class LoginViewModel(
    @JvmField val signInUseCase: AssetDownloadDaoHelper,
    @JvmField val authUseCase: AuthUseCase,
) : ViewModel() {
    /** Set when the sign-in page could not be shown or sign-in failed. */
    val loginError = MutableStateFlow(false)
}
