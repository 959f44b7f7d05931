// Stand-in for androidx.compose.material3's AndroidMenu_androidKt (DropdownMenu) under its shrunk
// name (V.j_2): while expanded, a vertical layout of the menu's items over the content; an item is a
// clickable row drawing its text.
package V

import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.ComposerImpl

/**
 * Unlike material3, the menu is laid out inline rather than in a popup, and onDismissRequest is
 * never called; an item ignores enabled, its icons, colors and padding.
 */
object j_2 {
    private object MenuScope : F.y_2

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, content) */
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: () -> Any?, modifier: l0.q_2?, offset: Long, scrollState: Any?,
        properties: Any?, content: Any?, composer: Z.n_2, changed: Int,
    ) {
        if (!expanded) return
        val impl = composer as ComposerImpl
        val menu = LinearLayout(impl.root.context)
        menu.orientation = LinearLayout.VERTICAL
        impl.emit(menu, modifier) { impl.invokeContent(content, MenuScope as ColumnScope) }
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource) */
    @JvmStatic
    fun c(
        text: Any?, onClick: () -> Unit, modifier: l0.q_2?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Z.n_2, changed: Int,
    ) {
        val impl = composer as ComposerImpl
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.clickable(onClick = onClick)) { impl.invokeContent(text, null) }
    }
}
