// Stand-in for androidx.compose.ui.graphics.colorspace.ColorModel under a made-up name: a model
// packed as (component count shl 32) or id.
package color.space

object ColorModel {
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L
    const val LAB: Long = (3L shl 32) or 2L
    const val CMYK: Long = (4L shl 32) or 3L

    /** The hash of a model compared by its packed value alone. */
    @JvmField
    val defaultHash: Int = 0

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun nameOf(model: Long): String = when (model) {
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
