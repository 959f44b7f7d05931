// Stand-in for androidx.compose.foundation.lazy.LazyListState under its shrunk name (G.G_2): d() and b() are
// canScrollBackward and canScrollForward, h the scroll still to be consumed (and h(delta, result) the
// prefetch notice), f the last measure result (and f(result, lookingAhead, sameItems) applies one), c the
// approach result, b whether a lookahead ran, v the placement invalidator, k the remeasurement, g() the
// layout info.
package G

import androidx.compose.runtime.MutableState

interface G_2 {
    /** androidx.compose.ui.layout.Remeasurement: k forces a remeasure. */
    interface Remeasurement {
        fun k()
    }

    fun d(): Boolean

    fun b(): Boolean

    var h: Float

    val f: MutableState<Any?>

    val c: v_2?

    val b: Boolean

    fun f(result: v_2, lookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    val v: MutableState<Unit>

    fun h(delta: Float, result: v_2)

    val k: Remeasurement?

    fun g(): v_2
}
