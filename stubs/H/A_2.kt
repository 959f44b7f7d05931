// Stand-in for androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState under its shrunk name
// (H.A_2): d() and b() are canScrollBackward and canScrollForward, e the scroll still to be consumed, c the
// last measure result, h the remeasurement (and h(delta, result) the prefetch notice), g() the layout info,
// f applies a measure result, p the placement invalidator.
package H

import androidx.compose.runtime.MutableState

interface A_2 {
    fun d(): Boolean

    fun b(): Boolean

    var e: Float

    val c: MutableState<Any?>

    val h: G.G_2.Remeasurement?

    fun g(): q_2

    fun f(result: q_2, visibleItemsStayedTheSame: Boolean)

    val p: MutableState<Unit>

    fun h(delta: Float, result: q_2)
}
