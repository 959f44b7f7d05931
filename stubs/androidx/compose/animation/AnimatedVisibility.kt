// Stand-in for androidx.compose.animation's AnimatedVisibilityKt: the content is there while visible
// (shown at once, without the enter and exit animations).
@file:JvmName("AnimatedVisibilityKt")
package androidx.compose.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (visible) Box(modifier) { content() }
}
