// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope under a made-up name; R8 made its place(placeable, position) static.
package placement

abstract class PlacementScope {
    companion object {
        /** Places [placeable] at the packed IntOffset [position], without mirroring for right-to-left. */
        @JvmStatic
        fun place(scope: PlacementScope, placeable: Placeable, position: Long) {
            placeable.placeAt(position, 0f)
        }
    }
}
