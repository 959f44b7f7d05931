/*
 * Loads the root reference items for a language into uiState, exposes the show-downloaded-only
 * preference as a StateFlow, and forwards every EntityRepository call to the download manager it
 * is given. Construction starts the first load and hands the manager this view model's scope. Each
 * load is a long-running collection, and each setLocale call cancels the job of the previous one,
 * so only the most recent language feeds uiState.
 */
package app.reference.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.manager.AssetDownloadManager
import asset.AssetEntityType
import app.reference.model.ReferenceListState
import app.reference.repository.EntityRepository
import com.melvoto.kt3.domain.reference.usecase.ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.ReadRootReferenceItemsUseCaseImpl
import com.melvoto.kt3.domain.reference.usecase.UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl
import com.google.android.gms.internal.play_billing.e0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

class ReferenceViewModel(
    val readRootReferenceItems: ReadRootReferenceItemsUseCaseImpl,
    val updateShowDownloadedPreference: UpdateShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl,
    observeShowDownloadedPreference: ObserveShowDownloadedKillTeamsOnlyPreferenceUseCaseImpl,
    repository: AssetDownloadManager,
) : ViewModel(), EntityRepository {
    /**
     * This is the download manager from the constructor, held as an EntityRepository, and the
     * overrides below delegate to it.
     */
    private val repository: EntityRepository = repository
    /**
     * Nothing in this class sets it back to Loading, so after a locale switch the old items stay
     * on screen until the new language emits.
     */
    val uiState: MutableState<ReferenceListState> = mutableStateOf(ReferenceListState.Loading)
    private var localeJob: Job? = null
    val showDownloadedOnlyFlow: StateFlow<Boolean>

    init {
        // Here repository is the constructor parameter, so the download manager gets the scope
        // that the framework cancels when the view model is cleared.
        repository.viewModelScope = viewModelScope
        viewModelScope.launch {
            setLocale(e0_2.y())
        }
        showDownloadedOnlyFlow = observeShowDownloadedPreference.invoke().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** Loads the root reference items for the language of [locale] and keeps [uiState] updated. */
    suspend fun setLocale(locale: Locale) {
        val language = locale.language
        // collectLatest keeps observing, so later emissions replace the loaded items; each call
        // cancels the collection started by the previous one.
        localeJob?.cancel()
        val job = viewModelScope.launch {
            readRootReferenceItems.invoke(language).collectLatest { items ->
                uiState.value = ReferenceListState.Loaded(items)
            }
        }
        localeJob = job
        try {
            // The caller stays suspended while the collection runs. If the caller is cancelled,
            // join throws and the finally block stops the collection. If a later call cancels the
            // job instead, join simply returns.
            job.join()
        } finally {
            job.cancel()
        }
    }

    override fun setEntityFlag(entityType: AssetEntityType, entityId: String, entityName: String, isDownloadedFilter: Boolean) {
        this.repository.setEntityFlag(entityType, entityId, entityName, isDownloadedFilter)
    }

    override fun getEntityFlags(): StateFlow<Map<String, AssetEntityType?>?> {
        return this.repository.getEntityFlags()
    }

    override fun addEntity(entityId: String) {
        this.repository.addEntity(entityId)
    }

    override fun toggleEntity(entityId: String, entityType: AssetEntityType) {
        this.repository.toggleEntity(entityId, entityType)
    }

    override fun removeEntity(entityId: String) {
        this.repository.removeEntity(entityId)
    }
}
