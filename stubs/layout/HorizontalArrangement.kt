// Stand-in for androidx.compose.foundation.layout.Arrangement.Horizontal under a made-up name: the
// real-name one with the spacing between children (dp) and arrange, which writes each child's start offset.
package layout

import units.Density
import units.LayoutDirection

interface HorizontalArrangement : androidx.compose.foundation.layout.Arrangement.Horizontal {
    fun spacing(): Float

    fun arrange(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)
}
