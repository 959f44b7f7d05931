/*
 * Holds the last opened entry in a state flow, which stays null until openEntry is first called.
 */
package viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

/** The section screens' view model: the entry last opened in a section. */
class SectionViewModel {
    private val entry = MutableStateFlow<Any?>(null)

    fun openEntry(value: Any?) {
        entry.value = value
    }
}
