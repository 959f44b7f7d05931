/*
 * Draws an action's slotted content in a clickable box filled with the style's packed background
 * colour.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color

/** An action: its content on the style's background; a tap runs [onClick]. */
object ActionViews {
    @JvmStatic
    fun actionView(onClick: () -> Any?, modifier: androidx.compose.ui.Modifier, style: models.ActionStyle, content: composables.ComposableLambda, composer: runtime.Composer, changed: Int) {
        // Background comes before clickable, so the whole filled area responds to taps.
        Box(modifier.background(Color(style.background.toULong())).clickable { onClick() }) { content.invoke(composer, 0) }
    }
}
