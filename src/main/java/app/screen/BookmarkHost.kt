package app.screen

import flow.UiStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen controller a preview hands to the screen: no UI state yet, messages are kept as the
 * last shown one, and dismissing marks it dismissed.
 */
class BookmarkHost : ScreenController {
    private val state = MutableStateFlow<Any?>(null)

    var lastMessage: String? = null
        private set

    var dismissed = false
        private set

    override fun dismiss() {
        dismissed = true
    }

    override fun getUiState(): UiStateFlow = object : UiStateFlow, StateFlow<Any?> by state {}

    override fun showMessage(str: String) {
        lastMessage = str
    }
}
