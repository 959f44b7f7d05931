// Stand-in for androidx.compose.material3's AndroidMenu_androidKt (DropdownMenu) under its shrunk
// name (V.j_2): while expanded, a vertical layout of the menu's items over the content.
package V

import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.ComposerImpl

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
}
