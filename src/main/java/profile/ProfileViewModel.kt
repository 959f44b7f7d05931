package profile

import account.AuthUseCase
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import assets.AssetDownloadDaoHelper
import com.melvoto.kt3.domain.profile.usecase.ReportProblemUseCaseImpl
import common.RepositoryUseCase
import kotlinx.coroutines.launch
import session.AuthSessionUseCase

/** The menu tab's profile: account state, sign-in and sign-out, and problem reports. */
class ProfileViewModel(
    @JvmField val reportProblemUseCase: ReportProblemUseCaseImpl,
    @JvmField val profileRepositoryUseCase: RepositoryUseCase,
    @JvmField val authUseCase: AuthUseCase,
    @JvmField val repositoryUseCase: RepositoryUseCase,
    @JvmField val authSessionUseCase: AuthSessionUseCase,
    @JvmField val signInUseCase: AssetDownloadDaoHelper,
) : ViewModel() {
    /** The signed-in account's credentials, null while nobody is signed in. */
    val credentials get() = authUseCase.credentials

    /** Opens the mail chooser with the support mail, pre-filled with the device and versions. */
    fun reportProblem(context: Context) = viewModelScope.launch { reportProblemUseCase.invoke(context) }
}
