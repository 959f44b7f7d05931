package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dataimport.ImportUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The activity's view model: seeds the database from the bundled dump once, and tells the start
 * screen whether seeding is still running (null), done, or failed.
 */
class AppViewModel(@JvmField val importUseCase: ImportUseCase) : ViewModel() {
    val seeding = MutableStateFlow<Result<Unit>?>(null)
    private var started = false

    /** Runs [load] once for the life of the view model; later calls keep the first outcome. */
    fun seed(load: suspend () -> Unit) {
        if (started) return
        started = true
        viewModelScope.launch { seeding.value = runCatching { load() } }
    }
}
