// Stand-in for androidx.compose.ui.text.font's FontKt under its shrunk name (k7.v0_2): b is the
// system font of a weight; K is ScrollExtensionsKt.animateScrollBy on a ScrollState (A.S0_2); E is a staggered grid item's offset along the main axis.
package k7

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object v0_2 {
    @JvmStatic
    fun b(weight: FontWeight): Font = Font(0, weight)

    /** Moves the scroll position by value, within 0..maxValue; answers the distance moved. */
    @JvmStatic
    suspend fun K(state: A.S0_2, value: Float): Float {
        val before = state.value
        state.value = (before + Math.round(value)).coerceIn(0, state.maxValue)
        return (state.value - before).toFloat()
    }

    @JvmStatic
    fun E(item: H.r, orientation: androidx.compose.foundation.gestures.Orientation): Int =
        if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) (item.v and 0xFFFFFFFFL).toInt() else (item.v shr 32).toInt()
}
