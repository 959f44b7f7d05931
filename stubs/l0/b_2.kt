// Stand-in for androidx.compose.ui.Alignment.Companion under its shrunk name (l0.b_2).
package l0

import androidx.compose.ui.Alignment

object b_2 {
    /** TopStart */
    @JvmField
    val a: Alignment = Alignment.TopStart

    @JvmField
    val e: Alignment = Alignment.Center

    @JvmField
    val m: Alignment.Horizontal = Alignment.Start
}
