// Stand-in for androidx.compose.material3's ButtonKt: drawn as material's TextButton.
@file:JvmName("ButtonKt")
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    androidx.compose.material.TextButton(onClick, modifier, enabled, content)
