// Stand-in for androidx.compose.ui.graphics.vector.ImageVector: filled paths in a viewport, shown
// as a drawable.
package androidx.compose.ui.graphics.vector

import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.DisplayMetrics

/**
 * Only filled paths with one solid ARGB colour each are kept, while Compose's ImageVector also has
 * groups, strokes, gradients and a tint.
 */
open class ImageVector(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    /** Each path's commands with its fill colour (ARGB). */
    val paths: List<Pair<List<PathNode>, Int>>,
) {
    fun toDrawable(metrics: DisplayMetrics): Drawable {
        val layers = paths.map { (nodes, color) ->
            val pen = PathNode.Pen(Path())
            nodes.forEach { it.draw(pen) }
            ShapeDrawable(PathShape(pen.path, viewportWidth, viewportHeight)).apply {
                paint.color = color
                intrinsicWidth = (defaultWidth * metrics.density).toInt()
                intrinsicHeight = (defaultHeight * metrics.density).toInt()
            }
        }
        return LayerDrawable(layers.toTypedArray())
    }
}
