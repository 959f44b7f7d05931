// Stand-in for Compose's RGB colour space (ColorSpaceData): its component range and its base transfer functions.
package color.space

import java.util.function.Function

/** An RGB colour space's component range [min]..[max], with its electro-optical transfer function and its inverse. */
class ColorSpaceData(
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val baseEotf: Function<Double, Double>,
    @JvmField val baseOetf: Function<Double, Double>,
)
