// Stand-in for androidx.compose.foundation.shape.CornerSize under its shrunk name (L.a_2): b is toPx(size, density).
package L

interface a_2 {
    fun b(size: Long, density: g1.b_2): Float
}
