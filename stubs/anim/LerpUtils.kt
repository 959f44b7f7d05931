// Stand-in for Material's AnimationUtils.lerp (anim.LerpUtils).
package anim

object LerpUtils {
    @JvmStatic
    fun lerp(fraction: Float, startValue: Int, endValue: Int): Int =
        startValue + Math.round(fraction * (endValue - startValue))
}
