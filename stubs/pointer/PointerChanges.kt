// Stand-in for androidx.compose.ui.input.pointer's PointerEventKt under a made-up name:
// positionChange, the move since the last event as a packed Offset (zero once consumed, unless
// ignoreConsumed).
package pointer

object PointerChanges {
    @JvmStatic
    fun positionChange(change: PointerChange, ignoreConsumed: Boolean): Long {
        if (change.isConsumed && !ignoreConsumed) return 0L
        val dx = change.position.x - change.previousPosition.x
        val dy = change.position.y - change.previousPosition.y
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
