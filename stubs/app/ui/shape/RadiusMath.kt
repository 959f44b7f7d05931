// Stand-in for Compose foundation's CornerRadius.shrink (border drawing) under a made-up name: both radii less the value, not below 0.
package app.ui.shape

import app.ui.geometry.PackedRadius
import app.ui.geometry.PackedSize

object RadiusMath {
    @JvmStatic
    fun shrink(value: Float, radius: Long): Long = PackedSize.pack(
        maxOf(0f, PackedRadius.horizontal(radius) - value),
        maxOf(0f, PackedRadius.vertical(radius) - value),
    )
}
