// Stand-in for a shrunk class (C0.c_2): H is material's Divider; the static a caches the built
// search icon.
package C0

import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Divider(modifier, color, thickness, startIndent) */
    @JvmStatic
    fun H(modifier: l0.q_2, color: Long, thickness: Float, startIndent: Float, composer: Z.n_2, changed: Int) =
        Divider(modifier, Color(color.toULong()), Dp(thickness), Dp(startIndent))
}
