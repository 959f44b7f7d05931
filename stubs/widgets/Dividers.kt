// Stand-in for androidx.compose.material3's DividerKt under a made-up name: HorizontalDivider of a
// modifier, thickness (dp) and packed colour; bits 0 and 1 of the mask: default modifier and
// thickness.
package widgets

import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object Dividers {
    @JvmStatic
    fun divider(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: runtime.Composer, changed: Int, defaults: Int) {
        Divider(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            color = Color(color.toULong()),
            thickness = Dp(if (defaults and 2 != 0) 1f else thickness),
        )
    }
}
