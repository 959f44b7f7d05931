// Stand-in for androidx.compose.foundation.gestures.ScrollingLogic under a made-up name: a drag on
// one axis as a packed Offset, reversed where the scrollable is, handed to the scroll scope.
package scrolling

class ScrollLogic(private val vertical: Boolean, private val reverse: Boolean, @JvmField val scope: ScrollLogic.Scope) {
    /** The scope that takes the scroll: scrollBy answers the pixels consumed. */
    fun interface Scope {
        fun scrollBy(pixels: Float): Float
    }

    fun toOffset(delta: Float): Long = if (vertical) pack(0f, delta) else pack(delta, 0f)

    fun toFloat(offset: Long): Float = if (vertical) Float.fromBits(offset.toInt()) else Float.fromBits((offset ushr 32).toInt())

    fun reverseDelta(offset: Long): Long = if (reverse) negate(offset) else offset

    fun reverseConsumed(offset: Long): Long = if (reverse) negate(offset) else offset

    private fun negate(offset: Long): Long =
        pack(-Float.fromBits((offset ushr 32).toInt()), -Float.fromBits(offset.toInt()))

    companion object {
        private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        /** Scrolls the scope by the offset's axis value; answers the consumed part as an offset. */
        @JvmStatic
        fun performScroll(logic: ScrollLogic, scope: Scope, offset: Long, source: Int): Long =
            logic.toOffset(scope.scrollBy(logic.toFloat(offset)))
    }
}
