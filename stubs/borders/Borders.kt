// Stand-in for androidx.compose.foundation's border(width, color, shape) under a made-up name.
package borders

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Borders {
    @JvmStatic
    fun border(modifier: l0.q_2, width: Int, color: Long, shape: Shape): l0.q_2 =
        modifier.border(Dp(width.toFloat()), Color(color.toULong()), shape) as l0.q_2
}
