// Stand-in for androidx.compose.material's ButtonDefaults and ButtonColors: a text button's content colour.
package androidx.compose.material

import androidx.compose.ui.graphics.Color

class ButtonColors(val contentColor: Color)

object ButtonDefaults {
    fun textButtonColors(contentColor: Color = Color.Unspecified): ButtonColors = ButtonColors(contentColor)
}
