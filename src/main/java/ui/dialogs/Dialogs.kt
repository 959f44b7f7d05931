/*
 * Lays out a confirmation dialog as one column of texts, the last two acting as buttons through
 * click modifiers.
 */
package ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/** The app's dialogs, shown over the screen's content. */
object Dialogs {
    /** A title, an optional [text], and the confirm and dismiss buttons. */
    @JvmStatic
    fun ConfirmDialog(
        modifier: l0.q_2?, title: T0.f_2, text: T0.f_2?, confirmLabel: String, onConfirm: () -> Any?,
        dismissLabel: String, onDismiss: () -> Any?, composer: Z.n_2, changed: Int, defaults: Int,
    ) {
        // A null modifier falls back to the bare Modifier companion.
        Column(modifier ?: Modifier) {
            Text(text = title.text)
            // With no text, only the title and the two buttons appear.
            if (text != null) Text(text = text.text)
            Text(text = confirmLabel, modifier = Modifier.clickable { onConfirm() })
            Text(text = dismissLabel, modifier = Modifier.clickable { onDismiss() })
        }
    }
}
