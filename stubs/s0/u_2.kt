// Stand-in for androidx.compose.ui.graphics.Color.Companion under its shrunk name (s0.u_2), its
// colours as packed Longs: b DarkGray, e White.
package s0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField
    val b: Long = Color.DarkGray.value.toLong()

    @JvmField
    val e: Long = Color.White.value.toLong()

    /** Transparent (the kept colours run b DarkGray, e White, j Transparent, k Unspecified). */
    @JvmField
    val j: Long = Color.Transparent.value.toLong()
}
