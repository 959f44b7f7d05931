// Stand-in for androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult under its shrunk
// name (H.q_2): a the measured items' provider (h its item count), b the first visible item's scroll
// offset, c whether it can scroll forward, d the consumed scroll, e whether a remeasure is needed, g the
// visible items, h and i the paddings before and after, k the orientation.
package H

interface q_2 {
    interface Items {
        val h: Int
    }

    val a: Items?

    var b: Int

    var c: Boolean

    var d: Int

    val e: Boolean

    val g: List<Any?>

    val h: Int

    val i: Int

    val k: androidx.compose.foundation.gestures.Orientation
}
