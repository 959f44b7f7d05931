// Stand-in for a shrunk class (pa.PxUtils) that R8 merged composables into: f shows a text in a
// colour (a packed Color).
package pa

import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color

object PxUtils {
    @JvmStatic
    fun f(text: String, color: Long, composer: Z.n_2, changed: Int) = Text(text = text, color = Color(color.toULong()))
}
