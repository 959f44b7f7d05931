/*
 * Invoked as a suspend function on a scope, it switches off the filter use case and then the
 * preferences switch, in that order.
 */
package language

import app.localization.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run when a language is applied: the new language's entries are not on the device yet, so the
 * "show downloaded only" filter and the downloads switch are turned off.
 */
class LanguageChangeTask(private val viewModel: LanguageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs first; if it throws, setEnabled(false) is never reached.
        viewModel.useCase(false)
        viewModel.prefs.setEnabled(false)
    }
}
