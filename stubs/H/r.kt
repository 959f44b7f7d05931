// Stand-in for androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasuredItem under its shrunk
// name (H.r): b the key, c whether it is vertical, i its placeables, l the item animator, q the main axis
// size with spacing, v the packed offset, y whether it does not scroll.
package H

interface r {
    /** LazyLayoutItemAnimator: a(index, key) is the animation of a placeable, whose l is its packed offset. */
    interface Animator {
        fun a(index: Int, key: Any?): Animation?
    }

    interface Animation {
        var l: Long
    }

    val b: Any?

    val c: Boolean

    val i: List<Any?>

    val l: Animator

    val q: Int

    var v: Long

    val y: Boolean
}
