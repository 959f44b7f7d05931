// Stand-in for androidx.compose.ui.Alignment's values under a made-up name: the boxes' TopStart (outer)
// and Center (inner), a row's CenterVertically, a column's Start.
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val outer: Alignment = Alignment.TopStart

    @JvmField
    val inner: Alignment = Alignment.Center

    @JvmField
    val row: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val column: Alignment.Horizontal = Alignment.Start
}
