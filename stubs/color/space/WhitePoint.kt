// Stand-in for Compose's WhitePoint: a white point as CIE xyY chromaticity.
package color.space

class WhitePoint(@JvmField val x: Float, @JvmField val y: Float) {
    /** The XYZ tristimulus values with Y = 1. */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1.0f, (1f - x - y) / y)
}
