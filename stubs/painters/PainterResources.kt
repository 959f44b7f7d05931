// Stand-in for androidx.compose.ui.res's PainterResources_androidKt under a made-up name: a
// drawable resource's painter.
package painters

import android.widget.ImageView
import androidx.compose.ui.res.painterResource

object PainterResources {
    /** painterResource(id) */
    @JvmStatic
    fun rememberPainter(id: Int, composer: runtime.Composer, changed: Int): painting.Painter {
        val painter = painterResource(id)
        return object : painting.Painter() {
            override fun showIn(view: ImageView) = painter.showIn(view)
        }
    }
}
