// Stand-in for androidx.compose.foundation.layout's BoxKt: a FrameLayout.
@file:JvmName("BoxKt")
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private object BoxScopeInstance : BoxScope

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: BoxScope.() -> Unit = {},
) {
    val composer = currentComposer as ComposerImpl
    val layout = FrameLayout(composer.root.context)
    // This gravity places only the foreground drawable; Compose's Box aligns the children
    // themselves.
    layout.foregroundGravity = contentAlignment.gravity
    composer.emit(layout, modifier) { BoxScopeInstance.content() }
}
