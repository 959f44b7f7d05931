// Stand-in for Compose's colour-space clamp under a made-up name (util.BookmarkModifiers).
package util

object BookmarkModifiers {
    /** [x] held to [min]..[max]. */
    @JvmStatic
    fun clamp(x: Double, min: Float, max: Float): Double = if (x < min) min.toDouble() else if (x > max) max.toDouble() else x
}
