// Stand-in for androidx.compose.material's MenuKt: a dropdown menu as a column of its items,
// emitted while expanded; each item is a clickable row.
@file:JvmName("MenuKt")
package androidx.compose.material

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: ColumnScope.() -> Unit,
) {
    // Emitted inline, not in a popup, and onDismissRequest is never called, unlike Compose
    // Material.
    if (expanded) Column(modifier, content = content)
}

fun DropdownMenuItem(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) {
    Row(modifier.clickable(true, onClick), verticalAlignment = Alignment.CenterVertically, content = content)
}
