/*
 * Draws the selection panel from a SelectionHolder's observed values, and draws a coloured
 * progress placeholder through ReferenceItemPlaceholder. The panel draws nothing unless the holder
 * is visible. When it is visible, the panel is a column with a tappable title and, while busy, a
 * spinner.
 */
package app.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.pdf.ui.SelectionHolder
import app.ui.placeholder.ReferenceItemPlaceholder

/**
 * The operative-selection panel: while the holder is visible, its title (a tap runs [onSelect]) and,
 * while busy, a progress indicator. The placeholder stands in for the panel while nothing is loaded.
 */
object SelectionPanels {
    @JvmStatic
    fun selectionPanel(
        tag: Int, onDismiss: na.a_2<*>, holder: SelectionHolder, modifier: l0.q_2?, onSelect: na.a_2<*>?,
        composer: Z.n_2, changed: Int, defaults: Int,
    ) {
        // Only an exact true shows the panel; false or null returns before anything is drawn.
        if (holder.visible.value != true) return
        // The caller's modifier is used only when it is non-null and bit 3 (value 8) of defaults
        // is clear; for example, defaults 8 falls back to the bare Modifier.
        Column(modifier = if (defaults and 8 == 0 && modifier != null) modifier else Modifier) {
            // With onSelect null, the title still takes taps but does nothing.
            Text(holder.title, modifier = Modifier.clickable { onSelect?.invoke() })
            if (holder.busy.value == true) CircularProgressIndicator()
        }
    }

    @JvmStatic
    fun panelPlaceholder(color: Long, composer: Z.n_2, changed: Int) {
        // Passes no modifier, so the placeholder uses the bare Modifier; a color of 0 keeps the
        // theme's indicator colour.
        ReferenceItemPlaceholder(null, color)
    }
}
