// Stand-in for androidx.compose.foundation.lazy.grid.LazyGridSlots under a made-up name: the cells'
// sizes and start positions.
package grid

class GridSlots(@JvmField val sizes: IntArray, @JvmField val positions: IntArray)
