// Stand-in for androidx.compose.foundation.layout's ColumnKt: a vertical LinearLayout.
@file:JvmName("ColumnKt")
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private object ColumnScopeInstance : F.y_2

/**
 * Emits a vertical LinearLayout whose gravity carries arrangement and alignment, not a Compose
 * layout node.
 */
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    val composer = currentComposer as ComposerImpl
    val layout = LinearLayout(composer.root.context)
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = verticalArrangement.gravity or horizontalAlignment.horizontalGravity()
    composer.emit(layout, modifier) { ColumnScopeInstance.content() }
}
