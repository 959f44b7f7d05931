// Stand-in for androidx.compose.material3's IconKt under its shrunk name (V.P_2).
package V

import androidx.compose.material.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The tint is always applied, even when left at its default, where material3 uses
 * LocalContentColor instead.
 */
object P_2 {
    /** Icon(painter, contentDescription, modifier, tint); bit 2 of defaults: no modifier given. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: l0.q_2?, tint: Long, composer: Z.n_2, changed: Int, defaults: Int) =
        Icon(painter, contentDescription, if (defaults and 4 == 0 && modifier != null) modifier else Modifier, Color(tint.toULong()))

    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: l0.q_2?, tint: Long, composer: Z.n_2, changed: Int, defaults: Int) =
        Icon(icon, contentDescription, if (defaults and 4 == 0 && modifier != null) modifier else Modifier, Color(tint.toULong()))
}
