package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import com.melvoto.kt3.R

/** Asks whether to share the document titled [title]; the share button runs [onShare]. */
fun ShareDialog(title: String, onShare: () -> Unit, onDismiss: (() -> Unit)?) {
    Column {
        Text(title)
        TextButton(onClick = onShare) { Text(LocalContext.current.getString(R.string.share)) }
        if (onDismiss != null) TextButton(onClick = onDismiss) { Text(LocalContext.current.getString(android.R.string.cancel)) }
    }
}
