/*
 * Loads one pack's data for a screen and exposes it as a StateFlow of LoadState. The id and title
 * come from saved navigation arguments, and the store's flow for that id is turned into a
 * ZensaLiaItem and passed through ZensaLiaLoadCoroutine on the repository's IO dispatcher. Each
 * result is then wrapped as Loaded or Empty, collection begins with Loading, failures are retried,
 * and a final failure becomes Failed.
 */
package app.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.relation.MissionPackWithRelations
import app.missions.model.ZensaLiaItem
import app.missions.model.ZensaLiaLoadCoroutine
import app.missions.model.ZensaLiaRepository
import app.state.Empty
import app.state.Failed
import app.state.LoadState
import app.state.Loaded
import app.state.Loading
import app.tracking.Tracker
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn

class ZensaLiaViewModel(
    savedStateHandle: SavedStateHandle,
    loadZensaLia: ZensaLiaRepository,
    @JvmField val contentRepository: Tracker,
    @JvmField val packRepository: Tracker
) : ViewModel() {
    @JvmField
    val zensaLiaId: String

    @JvmField
    val screenTitle: String

    @JvmField
    val uiState: StateFlow<LoadState>

    /**
     * A zensaLiaId that is present but not a String fails the cast with ClassCastException.
     */
    init {
        // A missing zensaLiaId argument throws IllegalStateException at construction.
        zensaLiaId = checkNotNull(savedStateHandle.get<Any>("zensaLiaId")) as String
        screenTitle = savedStateHandle.get<String>("screenTitleArg") ?: ""
        val source = loadZensaLia.downloadManager
        // flowOn moves only the store flow and the two maps above it onto ioDispatcher; the
        // operators after it run in the collector's context.
        val packFlow = source.store.observeSeasonsByZensaLia(zensaLiaId)
            .map { pack -> (pack as MissionPackWithRelations?)?.let(::ZensaLiaItem) }
            .map { item -> item?.let { ZensaLiaLoadCoroutine(loadZensaLia, zensaLiaId)(it) } }
            .flowOn(loadZensaLia.ioDispatcher)
        val scope = viewModelScope
        // Upstream collection stops as soon as the last subscriber leaves (0 ms), while the last
        // value is kept with no expiry for the next subscriber.
        val started = SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE)
        val initial: LoadState = Loading
        // Wraps each emitted value as content, or as empty when there is none
        val mapped = packFlow.map { if (it == null) Empty else Loaded(it) }
        val prefixed = mapped.onStart { emit(initial) }
        // retry(3) re-collects from the start up to three times on any exception, and onStart sits
        // inside it, so each retry emits Loading again; once the third retry fails, catch emits
        // Failed.
        val withRetry = prefixed.retry(3)
        uiState = withRetry.catch { emit(Failed) }.stateIn(scope, started, initial)
    }
}
