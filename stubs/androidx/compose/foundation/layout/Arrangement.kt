// Stand-in for androidx.compose.foundation.layout.Arrangement: how a row or column spreads its
// children, as the layout's gravity.
package androidx.compose.foundation.layout

import android.view.Gravity

object Arrangement {
    interface Horizontal {
        val gravity: Int
    }

    interface Vertical {
        val gravity: Int
    }

    interface HorizontalOrVertical : Horizontal, Vertical

    val Start: Horizontal = object : Horizontal { override val gravity = Gravity.START }
    val Top: Vertical = object : Vertical { override val gravity = Gravity.TOP }
    /**
     * SpaceEvenly and SpaceBetween spread nothing here (gravity 0), unlike Compose, which shares
     * the free space among the children.
     */
    val SpaceEvenly: HorizontalOrVertical = object : HorizontalOrVertical { override val gravity = 0 }
    val Center: HorizontalOrVertical = object : HorizontalOrVertical { override val gravity = Gravity.CENTER }
    val SpaceBetween: HorizontalOrVertical = object : HorizontalOrVertical { override val gravity = 0 }

    /** Children placed from the start, [space] apart. */
    class SpacedAligned(val space: androidx.compose.ui.unit.Dp) : HorizontalOrVertical { override val gravity = Gravity.TOP or Gravity.START }

    fun spacedBy(space: androidx.compose.ui.unit.Dp): HorizontalOrVertical = SpacedAligned(space)
}
