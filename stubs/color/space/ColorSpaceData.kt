// Stand-in for Compose's RGB colour space (ColorSpaceData): its component range and its base transfer functions,
// its white point, its RGB-to-XYZ matrix and id.
package color.space

import java.util.function.Function

/** An RGB colour space's component range [min]..[max], with its electro-optical transfer function and its inverse. */
class ColorSpaceData(
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val baseEotf: Function<Double, Double>,
    @JvmField val baseOetf: Function<Double, Double>,
    @JvmField val whitePoint: WhitePoint,
    /** The column-major 3x3 matrix from linear RGB to XYZ. */
    @JvmField val transform: FloatArray,
    @JvmField val id: Int,
) {
    @JvmField
    val inverseTransform: FloatArray = ColorMath.inverse(transform)

    /** [baseEotf] on the input clamped to the range. */
    @JvmField
    val eotf: Function<Double, Double> = ColorChannelMapper(this, 0).let { mapper -> Function { x -> mapper(x) as Double } }

    /** [baseOetf] with its output clamped to the range. */
    @JvmField
    val oetf: Function<Double, Double> = ColorChannelMapper(this, 1).let { mapper -> Function { x -> mapper(x) as Double } }
}
