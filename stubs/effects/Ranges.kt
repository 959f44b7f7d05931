// Stand-in for kotlin.ranges' coerceAtMost under a made-up name.
package effects

object Ranges {
    @JvmStatic
    fun atMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
