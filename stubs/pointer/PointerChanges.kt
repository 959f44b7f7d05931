// Stand-in for androidx.compose.ui.input.pointer's PointerEventKt under a made-up name:
// positionChange, the move since the last event as a packed Offset (zero once consumed, unless
// ignoreConsumed).
package pointer

object PointerChanges {
    @JvmStatic
    fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
        if (change.isConsumed && !ignoreConsumed) return 0L
        fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
        fun y(p: Long) = Float.fromBits((p and 0xFFFFFFFFL).toInt())
        val dx = x(change.position) - x(change.previousPosition)
        val dy = y(change.position) - y(change.previousPosition)
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
