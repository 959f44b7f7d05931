/*
 * Wraps a shown flag in Compose state; dismiss writes false, so readers recompose hidden.
 */
package dialog

import androidx.compose.runtime.MutableState

/** Whether a dialog is shown; dismiss closes it. */
class DialogState(@JvmField val shown: MutableState<Boolean>) {
    fun dismiss() {
        shown.value = false
    }
}
