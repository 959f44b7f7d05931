// Stand-in for androidx.compose.foundation.lazy.LazyListState under its shrunk name (G.G_2): d() and b() are
// canScrollBackward and canScrollForward, h the scroll still to be consumed (and h(delta, result) the
// prefetch notice), f the last measure result (and f(result, lookingAhead, sameItems) applies one), c the
// approach result, b whether a lookahead ran, v the placement invalidator, k the remeasurement, g() the
// layout info. It is the real-name LazyListState (the stand-in's), so the settings' scroll animation takes it.
package G

import androidx.compose.runtime.MutableState

abstract class G_2 : androidx.compose.foundation.lazy.LazyListState() {
    /** androidx.compose.ui.layout.Remeasurement: k forces a remeasure. */
    interface Remeasurement {
        fun k()
    }

    abstract fun d(): Boolean

    abstract fun b(): Boolean

    abstract var h: Float

    abstract val f: MutableState<Any?>

    abstract val c: v_2?

    abstract val b: Boolean

    abstract fun f(result: v_2, lookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    abstract val v: MutableState<Unit>

    abstract fun h(delta: Float, result: v_2)

    abstract val k: Remeasurement?

    abstract fun g(): v_2
}
