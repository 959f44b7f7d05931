// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under a made-up name.
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's ImageVector takes a VectorGroup, not paths.
 */
class VectorIcon(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    paths: List<Pair<List<PathNode>, Int>>,
) : ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths)
