// Stand-in for androidx.compose.ui.graphics.painter.Painter under its shrunk name (x0.b_2): the
// painter of a drawable resource.
package x0

import android.widget.ImageView

class b_2(@JvmField val resId: Int) : androidx.compose.ui.graphics.painter.Painter() {
    override fun showIn(view: ImageView) = view.setImageResource(resId)
}
