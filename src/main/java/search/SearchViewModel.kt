/*
 * Keeps the typed query and the search state for it, running at most one search at a time. Each
 * change stores the text and cancels the previous job. It then either returns to Idle for blank
 * text or shows Loading and launches a new search in viewModelScope.
 */
package search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reference.model.ReferenceSearchState
import feature.ProfileUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The reference tab's search field: the query typed so far and where the search for it stands (its document previews once found). */
class SearchViewModel(private val searchUseCase: ProfileUseCase) : ViewModel() {
    val query = MutableStateFlow("")
    val searchState: MutableState<ReferenceSearchState> = mutableStateOf(ReferenceSearchState.Idle)
    private var searchJob: Job? = null

    /** A new query cancels the running search; a blank one leaves nothing asked. */
    fun onQueryChange(query: String) {
        this.query.value = query
        searchJob?.cancel()
        // Blank covers both empty and whitespace-only text, such as two spaces.
        if (query.isBlank()) {
            searchState.value = ReferenceSearchState.Idle
            return
        }
        searchState.value = ReferenceSearchState.Loading
        searchJob = viewModelScope.launch {
            searchState.value = try {
                // The library's callback resumes the search even once cancelled: a stale result is dropped here.
                ReferenceSearchState.Results(searchUseCase.search(query).also { ensureActive() })
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this rethrow a cancelled
                // search would turn into Error.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes Error, and the exception itself is not kept.
                ReferenceSearchState.Error
            }
        }
    }
}
