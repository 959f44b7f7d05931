/*
 * Shares a resource-string lookup and the delete-download confirmation, whose three stacked texts
 * show the message and act as the confirm and cancel buttons.
 */
package ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R

/** Small composables shared by the app's screens. */
object ComposeHelpers {
    /** stringResource */
    @JvmStatic
    fun string(composer: Z.n_2, id: Int): String = stringResource(id)

    /** Asks whether to delete the download of [name]: confirm runs [onConfirm], cancel [onDismiss]. */
    @JvmStatic
    fun ItemDialog(name: String, onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Z.n_2, changed: Int) {
        Column {
            // The name fills the message's format argument, so the prompt names the entry being
            // deleted.
            Text(text = stringResource(R.string.download_delete_message, name))
            // Only taps on this text fire; the column has no click handler of its own.
            Text(text = stringResource(R.string.menu_remove), modifier = Modifier.clickable { onConfirm() })
            Text(text = stringResource(R.string.download_dialog_cancel), modifier = Modifier.clickable { onDismiss() })
        }
    }
}
