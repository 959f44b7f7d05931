package selection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds which named entry of a selection list is selected. */
class SelectionViewModel {
    private val selectedName = MutableStateFlow<String?>(null)

    val selected: StateFlow<String?> get() = selectedName

    fun select(name: String) {
        selectedName.value = name
    }
}
