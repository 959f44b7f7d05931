// Stand-in for androidx.compose.foundation.layout.VerticalAlignElement: the view sits centred vertically
// in its row (RowScope.align(Alignment.CenterVertically)).
package androidx.compose.foundation.layout

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * Always centres; Compose's VerticalAlignElement takes any vertical alignment.
 */
class VerticalAlignElement : l0.q_2 {
    override fun applyTo(view: View) {
        val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
        params.gravity = Gravity.CENTER_VERTICAL
        view.layoutParams = params
    }
}
