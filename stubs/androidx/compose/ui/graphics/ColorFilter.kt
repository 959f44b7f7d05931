// Stand-in for androidx.compose.ui.graphics.ColorFilter: a tint in a blend mode.
package androidx.compose.ui.graphics

import android.graphics.PorterDuff

open class ColorFilter(val color: Color, val mode: PorterDuff.Mode) {
    companion object {
        fun tint(color: Color): ColorFilter = ColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
