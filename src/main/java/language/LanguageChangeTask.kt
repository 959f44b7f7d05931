package language

import app.localization.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The language screen's background step when a language is chosen: the downloaded-only filter is
 * turned off, since the files downloaded so far are the previous language's.
 */
class LanguageChangeTask(private val viewModel: LanguageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.useCase.invoke(false)
    }
}
