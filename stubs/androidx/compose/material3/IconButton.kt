// Stand-in for androidx.compose.material3's IconButtonKt: drawn as material's IconButton.
@file:JvmName("IconButtonKt")
package androidx.compose.material3

import androidx.compose.ui.Modifier

fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: () -> Any?) =
    androidx.compose.material.IconButton(onClick, modifier, enabled) { content() }
