package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import feature.ProfileUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The search tab: the query typed so far and the previews of the documents that match it. */
class SearchViewModel(private val searchUseCase: ProfileUseCase) : ViewModel() {
    val query = MutableStateFlow("")
    val results = MutableStateFlow<List<Any>>(emptyList())
    private var searchJob: Job? = null

    /** A new query cancels the running search; a blank one clears the results. */
    fun onQueryChange(query: String) {
        this.query.value = query
        searchJob?.cancel()
        if (query.isBlank()) {
            results.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch { results.value = searchUseCase.search(query) }
    }
}
