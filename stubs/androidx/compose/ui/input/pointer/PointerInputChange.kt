// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange: one pointer's current and previous state in an event, and whether a handler consumed it.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset

open class PointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
    isInitiallyConsumed: Boolean,
    val type: PointerType = PointerType.Touch,
) {
    var isConsumed: Boolean = isInitiallyConsumed
        private set

    fun consume() {
        isConsumed = true
    }
}

/** Pressed in this event and not before, and not consumed by another handler. */
fun PointerInputChange.changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

/** Pressed in this event and not before, consumed or not. */
fun PointerInputChange.changedToDownIgnoreConsumed(): Boolean = !previousPressed && pressed
