/*
 * Lays out a control's content followed by its current value as text in one row.
 */
package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.ui.ViewModifier

/** A control: its content then its current value; dimmed and not taking input when disabled. */
object Controls {
    @JvmStatic
    fun control(value: properties.ValueGetter, modifier: androidx.compose.ui.Modifier, state: ControlState, content: (Any?, Any?) -> Any?, composer: runtime.Composer, changed: Int) {
        // Disabled turns the view's enabled flag off and sets alpha to 0.38; enabled restores full
        // opacity.
        Row(modifier then ViewModifier({ it.isEnabled = state.enabled; it.alpha = if (state.enabled) 1f else 0.38f })) {
            content(composer, 0)
            Text(text = value.get().toString())
        }
    }
}
