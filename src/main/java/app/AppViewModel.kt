/*
 * Keeps the seeding outcome for the activity's screens: seed launches the load in the view model's
 * scope and publishes its Result to a state flow that starts at null.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dataimport.ImportUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The activity's view model: seeds the database from the bundled dump for the app's language, and tells the start
 * screen whether seeding is still running (null), done, or failed.
 */
class AppViewModel(@JvmField val importUseCase: ImportUseCase) : ViewModel() {
    val seeding = MutableStateFlow<Result<Unit>?>(null)
    /**
     * Only the language is remembered, not the load, so a later call with a different load for the
     * same language is ignored.
     */
    private var seededLanguage: String? = null

    /**
     * Runs [load] once per [language] for the life of the view model: a later call for the same
     * language keeps its outcome; another language (the app's language was changed) seeds again.
     */
    fun seed(language: String, load: suspend () -> Unit) {
        if (seededLanguage == language) return
        seededLanguage = language
        // Reset before the launch so observers see seeding as running again when the language
        // changes.
        seeding.value = null
        // runCatching turns a thrown load into a failed Result rather than letting it escape the
        // scope.
        viewModelScope.launch { seeding.value = runCatching { load() } }
    }
}
