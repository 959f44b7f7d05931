// Stand-in for androidx.compose.material's AlertDialogKt: the dialog as views on top (in the background colour): its
// text, then the dismiss and confirm buttons.
@file:JvmName("AlertDialogKt")
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    backgroundColor: Color = Color.White,
) {
    // Drawn inline here and onDismissRequest is never called; Compose opens a dialog window that
    // calls it.
    Column(modifier.background(backgroundColor)) {
        title?.invoke()
        text?.invoke()
        Row {
            dismissButton?.invoke()
            confirmButton()
        }
    }
}
