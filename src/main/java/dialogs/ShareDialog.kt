/*
 * Lays out the title, a fixed not-found message and a back button in one column, reading every
 * string through the current context; a cancel button is added only when asked for.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import com.melvoto.kt3.R

/**
 * The viewer's dialog for the document titled [title] when it could not be opened; its button runs
 * [onAction], and [onDismiss], when given, closes it.
 */
fun ShareDialog(title: String, onAction: () -> Unit, onDismiss: (() -> Unit)?) {
    val context = LocalContext.current
    Column {
        Text(title)
        Text(context.getString(R.string.document_not_found))
        TextButton(onClick = onAction) { Text(context.getString(R.string.navigate_back)) }
        // With onDismiss null the column holds only the back button, so the action is the one
        // choice offered.
        if (onDismiss != null) TextButton(onClick = onDismiss) { Text(context.getString(android.R.string.cancel)) }
    }
}
