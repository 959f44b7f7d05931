package app.assets.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.state.AssetsUiState
import app.di.AppContainer
import domain.ObservePreferencesUseCase
import app.download.manager.AssetDownloadManager
import app.reference.repository.EntityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AssetViewModel @Inject constructor(
    delegate: AssetDownloadManager,
    preferences: ObservePreferencesUseCase,
    val toggle: ObservePreferencesUseCase,
    val container: AppContainer,
) : ViewModel(), EntityRepository by delegate {

    val uiState: MutableStateFlow<AssetsUiState> = MutableStateFlow(AssetsUiState.Initial)

    /**
     * Initializers run in declaration order, so uiState is assigned before this block launches
     * the loader that writes it (its first value may come before the constructor returns).
     */
    init {
        // The delegate runs its work in this view model's scope
        delegate.viewModelScope = viewModelScope
        viewModelScope.launch(block = assetsLoader(this))
    }

    /**
     * Collected eagerly from the preferences toggle, starting at false until the first value
     * arrives.
     */
    val assetsState: StateFlow<Boolean> =
        preferences.mainData.stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
