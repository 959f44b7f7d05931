// Stand-in for androidx.compose.animation's AnimatedVisibilityKt: the content is shown while visible, without animation.
@file:JvmName("AnimatedVisibilityKt")
package androidx.compose.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

interface AnimatedVisibilityScope

fun AnimatedVisibility(visible: Boolean, modifier: Modifier = Modifier, content: AnimatedVisibilityScope.() -> Unit) {
    if (visible) Box(modifier) { object : AnimatedVisibilityScope {}.content() }
}
