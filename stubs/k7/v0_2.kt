// Stand-in for androidx.compose.ui.text.font's FontKt under its shrunk name (k7.v0_2): b is the
// system font of a weight.
package k7

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object v0_2 {
    @JvmStatic
    fun b(weight: FontWeight): Font = Font(0, weight)
}
