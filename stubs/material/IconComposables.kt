// Stand-in for androidx.compose.material's IconKt under a made-up name: the shrunk Icon call with a
// packed tint, the composer and the mask of arguments left at their default (4: modifier).
package material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object IconComposables {
    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: runtime.Composer, changed: Int, defaults: Int) =
        androidx.compose.material.Icon(painter, contentDescription, if (defaults and 4 != 0 || modifier == null) Modifier else modifier, Color(tint.toULong()))
}
