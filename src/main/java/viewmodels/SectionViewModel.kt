package viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The section screens' view model: the entry last opened in a section. */
class SectionViewModel {
    private val entry = MutableStateFlow<Any?>(null)

    val currentEntry: StateFlow<Any?> get() = entry

    fun openEntry(value: Any?) {
        entry.value = value
    }
}
