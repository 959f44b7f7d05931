package flow

import kotlinx.coroutines.flow.StateFlow

/** A screen's UI state. */
interface UiStateFlow : StateFlow<Any?>
