package profile

import account.AuthUseCase
import androidx.lifecycle.ViewModel
import assets.AssetDownloadDaoHelper
import com.melvoto.kt3.domain.profile.usecase.ReportProblemUseCaseImpl
import common.RepositoryUseCase
import session.AuthSessionUseCase

/** The menu tab's profile: account state, sign-in and sign-out, and problem reports. */
class ProfileViewModel(
    @JvmField val reportProblemUseCase: ReportProblemUseCaseImpl,
    @JvmField val profileRepositoryUseCase: RepositoryUseCase,
    @JvmField val authUseCase: AuthUseCase,
    @JvmField val repositoryUseCase: RepositoryUseCase,
    @JvmField val authSessionUseCase: AuthSessionUseCase,
    @JvmField val signInUseCase: AssetDownloadDaoHelper,
) : ViewModel()
