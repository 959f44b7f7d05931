// Stand-in for androidx.compose.ui.layout.Placeable under a made-up name: a measured child, its size in pixels, placed at a packed IntOffset.
package placement

abstract class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    abstract fun placeAt(position: Long, zIndex: Float)
}
