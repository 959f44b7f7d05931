// Stand-in for a shrunk class (pa.PxUtils) that R8 merged composables into: f shows a text in a
// colour (a packed Color); c is a row item of a V3.f_2, whose work no file shows.
package pa

import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color

object PxUtils {
    @JvmStatic
    fun f(text: String, color: Long, composer: Z.n_2, changed: Int) = Text(text = text, color = Color(color.toULong()))

    @JvmStatic
    fun c(scope: F.w0_2, item: V3.f_2, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("PxUtils.c is not in this build")
}
