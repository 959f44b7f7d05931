// Stand-in for androidx.compose.ui.graphics.vector.ImageVector.Builder under a made-up name (the y0.e_2 one):
// build makes the vector; addPath adds a path filled with a solid colour.
package vector

import androidx.compose.ui.graphics.vector.PathNode

class VectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) : y0.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults) {

    /**
     * Can run any number of times, where Compose's ImageVector.Builder throws once it has built.
     */
    fun build(): VectorIcon {
        val vector = b()
        return VectorIcon(vector.name, vector.defaultWidth, vector.defaultHeight, vector.viewportWidth, vector.viewportHeight, vector.paths)
    }

    companion object {
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: graphics.SolidColor) = a(builder, nodes, fill)
    }
}
