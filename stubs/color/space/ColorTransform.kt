// Stand-in for Compose's colour-space Connector: converts packed colours from one space to another.
package color.space

abstract class ColorTransform(
    fromSpace: ColorSpaceData,
    toSpace: ColorSpaceData,
    renderSpace: ColorSpaceData,
    transformMatrix: FloatArray?,
) {
    /** The packed colour in the destination space. */
    abstract fun transformColor(r: Long): Long
}
