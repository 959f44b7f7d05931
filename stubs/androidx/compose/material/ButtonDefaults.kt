// Stand-in for androidx.compose.material's ButtonDefaults and ButtonColors: a text button's content colour (the
// theme's primary unless given).
package androidx.compose.material

import androidx.compose.ui.graphics.Color

class ButtonColors(val contentColor: Color)

object ButtonDefaults {
    /**
     * Only the content colour is kept; there is no disabled colour.
     */
    fun textButtonColors(contentColor: Color = MaterialTheme.colors.primary): ButtonColors = ButtonColors(contentColor)
}
