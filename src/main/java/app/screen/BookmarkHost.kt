/*
 * getUiState is backed by one MutableStateFlow that starts at null and that nothing here updates,
 * so collectors only ever see null.
 */
package app.screen

import flow.UiStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The screen controller a preview hands to the screen: no UI state yet; messages and dismissing
 * have no effect.
 */
class BookmarkHost : ScreenController {
    private val state = MutableStateFlow<Any?>(null)

    override fun dismiss() {
    }

    override fun getUiState(): UiStateFlow = object : UiStateFlow, StateFlow<Any?> by state {}

    override fun showMessage(str: String) {
    }
}
