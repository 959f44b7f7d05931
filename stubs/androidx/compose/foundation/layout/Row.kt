// Stand-in for androidx.compose.foundation.layout's RowKt: a horizontal LinearLayout.
@file:JvmName("RowKt")
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Emits a horizontal LinearLayout whose gravity merges arrangement and alignment.
 */
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) {
    val composer = currentComposer as ComposerImpl
    val layout = LinearLayout(composer.root.context)
    layout.orientation = LinearLayout.HORIZONTAL
    layout.gravity = horizontalArrangement.gravity or verticalAlignment.verticalGravity()
    composer.emit(layout, modifier) { RowScopeInstance.content() }
}
