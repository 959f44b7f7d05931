// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under its shrunk name (I0.t_2): i is isAttached, r
// transformFrom(source, matrix); parentLayoutCoordinates leads to the root.
package I0

interface t_2 {
    val parentLayoutCoordinates: t_2?

    fun i(): Boolean

    fun r(source: t_2, matrix: FloatArray)
}
