// Stand-in for androidx.compose.ui.graphics.vector's VectorKt under its shrunk name (y0.G_2):
// a is DefaultFillType (PathFillType.NonZero).
package y0

object G_2 {
    @JvmField
    val a: Int = 0
}
