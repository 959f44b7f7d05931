/*
 * Holds state for the categories screen of one telbeNiaId, which is taken from the navigation
 * arguments. On construction it launches a coroutine in viewModelScope that loads the categories
 * once into categoriesState, which starts as Loading. killTeamsState separately tracks whether the
 * kill team with that id is marked Downloaded, and it is recomputed each time the observed list
 * changes.
 */
package app.telbenia.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.Downloaded
import app.state.LoadState
import app.state.Loading
import app.tracking.Tracker
import com.melvoto.kt3.domain.reference.usecase.ObserveKillTeamsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadTelbeNiaCategoriesUseCaseImpl
import com.google.android.gms.internal.play_billing.e0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TelbeNiaCategoriesViewModel(
    savedStateHandle: SavedStateHandle,
    private val readCategoriesUseCase: ReadTelbeNiaCategoriesUseCaseImpl,
    observeKillTeamsUseCase: ObserveKillTeamsUseCaseImpl,
    val categoriesTracker: Tracker,
    val detailsTracker: Tracker,
) : ViewModel() {
    /**
     * Throws IllegalStateException at construction if the navigation arguments lack telbeNiaId.
     */
    val telbeNiaId: String = checkNotNull(savedStateHandle["telbeNiaId"])
    /**
     * A missing title argument falls back to an empty string instead of failing.
     */
    val screenTitle: String = savedStateHandle["screenTitleArg"] ?: ""

    val categoriesState = MutableStateFlow<LoadState>(Loading)

    /**
     * It reports true until the first result arrives, and collection starts only with the first
     * subscriber. mapLatest drops an unfinished check when a newer list arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val killTeamsState =
        observeKillTeamsUseCase(e0_2.y().language)
            .mapLatest { it.any { it.id == telbeNiaId && it.downloadStatus == Downloaded } }
            .stateIn(viewModelScope, SharingStarted.Lazily, true)

    init {
        viewModelScope.launch {
            LoadCategoriesCoroutine(this@TelbeNiaCategoriesViewModel, readCategoriesUseCase).load()
        }
    }
}
