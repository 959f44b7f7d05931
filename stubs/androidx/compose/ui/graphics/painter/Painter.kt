// Stand-in for androidx.compose.ui.graphics.painter.Painter: what an Icon or Image shows.
package androidx.compose.ui.graphics.painter

import android.widget.ImageView

/**
 * This shows itself in an ImageView, while Compose's Painter draws in a DrawScope.
 */
abstract class Painter {
    /** Shows this painter in [view]. */
    abstract fun showIn(view: ImageView)
}
