// Stand-in for Compose's Adaptation: the cone response matrix used for chromatic adaptation (Bradford by default).
package color.space

class Adaptation(@JvmField val matrix: FloatArray) {
    companion object {
        @JvmField
        val DEFAULT = Adaptation(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f))
    }
}
