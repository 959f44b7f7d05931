// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder under its shrunk name (y0.e_2).
package y0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

open class e_2(
    private val name: String, private val defaultWidth: Float, private val defaultHeight: Float,
    private val viewportWidth: Float, private val viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /**
     * The tint colour, blend mode and autoMirror are dropped, where Compose's Builder keeps them.
     */
    private val paths = ArrayList<Pair<List<PathNode>, Int>>()

    /** build */
    fun b(): ImageVector = ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths.toList())

    companion object {
        /** addPath(pathData, fill = fill) */
        @JvmStatic
        fun a(builder: e_2, nodes: List<PathNode>, fill: s0.U_2) {
            builder.paths.add(nodes.toList() to androidx.compose.ui.graphics.Color(fill.a.toULong()).toArgb())
        }
    }
}
