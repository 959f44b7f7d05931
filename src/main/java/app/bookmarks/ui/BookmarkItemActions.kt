package app.bookmarks.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content with a dismiss and a confirm button, aligned to the end of the available space.
 * The confirm button passes the current value of [nameState] to [onConfirm].
 */
internal fun bookmarkItemActions(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    dismissLabel: String,
    nameState: MutableState<String>,
    confirmLabel: String,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Dismiss comes first, so with end alignment confirm is the outermost button.
        Row {
            TextButton(onClick = { onDismiss() }) {
                Text(dismissLabel)
            }
            // nameState is read when the button is clicked, so edits made after this content was
            // built are passed on.
            TextButton(onClick = { onConfirm(nameState.value) }) {
                Text(confirmLabel)
            }
        }
    }
}
