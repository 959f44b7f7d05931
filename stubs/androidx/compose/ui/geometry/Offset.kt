// Stand-in for androidx.compose.ui.geometry.Offset: a point in pixels.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    operator fun minus(other: Offset): Offset = Offset(x - other.x, y - other.y)

    /** The distance from the origin. */
    fun getDistance(): Float = kotlin.math.sqrt(x * x + y * y)
}
