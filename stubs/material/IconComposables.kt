// Stand-in for androidx.compose.material's IconKt under a made-up name: the shrunk Icon call with a
// packed tint, the composer and the mask of arguments left at their default (4: modifier); the V.P_2.a one.
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: runtime.Composer, changed: Int, defaults: Int) =
        V.P_2.a(painter, contentDescription, modifier as l0.q_2?, tint, composer as Z.n_2, changed, defaults)
}
