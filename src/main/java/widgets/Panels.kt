/*
 * Draws slotted content in a padded, coloured column only while the state says the panel is
 * expanded.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A panel: while open, its content on the style's background inside the options' padding. */
object Panels {
    @JvmStatic
    fun panel(state: PanelState, style: PanelStyle, options: PanelOptions, content: composables.ComposableLambda, composer: runtime.Composer, changed: Int) {
        // A collapsed panel emits nothing, so it takes no space.
        if (!state.expanded) return
        // Background comes before padding, so the colour fills the padding band too; with padding
        // 16, the content sits 16dp inside the fill.
        Column(Modifier.background(Color(style.background.toULong())).padding(Dp(options.padding))) { content.invoke(composer, 0) }
    }
}
