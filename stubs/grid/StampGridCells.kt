// Stand-in for the SDK's stamp grid cells under a made-up name: adaptive columns at the preview width.
package grid

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/**
 * Columns of the standard stamp grid: as many as fit at the preview width.
 */
class StampGridCells : GridCells by GridCells.Adaptive(200.dp)
