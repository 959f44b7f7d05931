// Stand-in for a shrunk class that R8 merged composables into (k7.Assertions): d is an icon of a
// drawable resource in a tint (bit 1 of the defaults mask: the default tint).
package k7

import androidx.compose.material.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object Assertions {
    @JvmStatic
    fun d(iconRes: Int, tint: Long, composer: Z.n_2, changed: Int, defaults: Int) {
        val color = if (defaults and 2 != 0) Color.Unspecified else Color(tint.toULong())
        Icon(painterResource(iconRes), null, tint = color)
    }
}
