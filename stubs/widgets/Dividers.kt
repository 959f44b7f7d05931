// Stand-in for androidx.compose.material3's DividerKt under a made-up name: HorizontalDivider of a
// modifier, thickness (dp) and packed colour, handed to the real-name HorizontalDivider; bits 0 and 1
// of the mask: default modifier and thickness.
package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Dividers {
    @JvmStatic
    fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: runtime.Composer, changed: Int, defaults: Int) {
        HorizontalDivider(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            thickness = Dp(if (defaults and 2 != 0) 1f else thickness),
            color = Color(color.toULong()),
        )
    }
}
