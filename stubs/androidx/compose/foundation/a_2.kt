// Stand-in for androidx.compose.foundation's BackgroundKt and ClickableKt under their shrunk name (a_2):
// b is background(color, shape), e is clickable(enabled, onClickLabel, role, onClick) with its defaults word.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(modifier: l0.q_2, color: Long, shape: Shape): l0.q_2 = modifier.background(Color(color.toULong()), shape) as l0.q_2

    @JvmStatic
    fun e(defaults: Int, label: String?, modifier: l0.q_2, onClick: () -> Any?, enabled: Boolean): l0.q_2 =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled) { onClick() } as l0.q_2
}
