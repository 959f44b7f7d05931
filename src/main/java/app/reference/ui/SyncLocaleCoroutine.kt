/*
 * Reloads the reference items only when the locale's language differs from localeState's, so a
 * change of country alone triggers nothing.
 */
package app.reference.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

class SyncLocaleCoroutine(private val locale: Locale, private val viewModel: ReferenceViewModel, private val localeState: MutableState<Locale>) {
    fun sync() {
        val current = localeState.value.language
        val target = locale.language
        if (current != target) {
            viewModel.viewModelScope.launch {
                this@SyncLocaleCoroutine.viewModel.setLocale(locale)
            }
            // It is updated at once, before setLocale runs, so a repeat call with the same
            // language launches nothing.
            localeState.value = locale
        }
    }
}
