/*
 * Holds the selected name in a state flow, which stays null until select is first called.
 */
package selection

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds which named entry of a selection list is selected. */
class SelectionViewModel {
    private val selectedName = MutableStateFlow<String?>(null)

    fun select(name: String) {
        selectedName.value = name
    }
}
