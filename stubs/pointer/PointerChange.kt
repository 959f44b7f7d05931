// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under a made-up name: the
// pointer's previous and current position (packed Offsets) and whether a handler consumed it.
package pointer

class PointerChange(@JvmField val previousPosition: Long, @JvmField val position: Long) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
