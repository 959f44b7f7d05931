// Stand-in for Compose's colour-space Connector: converts packed colours from one space to another.
package color.space

abstract class ColorTransform(
    @JvmField val fromSpace: ColorSpaceData,
    @JvmField val toSpace: ColorSpaceData,
    @JvmField val renderSpace: ColorSpaceData,
    @JvmField val transformMatrix: FloatArray?,
) {
    /** The packed colour in the destination space. */
    abstract fun transformColor(r: Long): Long
}
