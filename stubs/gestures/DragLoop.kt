// Stand-in for the awaitEachGesture block of Compose foundation's detectVerticalDragGestures under a made-up name: waits
// for a down, for a vertical move past the touch slop, then reports each vertical move until the pointer lifts (end)
// or another handler consumes it (cancel). The start gets the shrunk Offset (r0.c_2); each move gets the change.
package gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.sign

class DragLoop(
    @JvmField val onDragStart: (Any?) -> Any?,
    @JvmField val onDragEnd: () -> Any?,
    @JvmField val onDragCancel: () -> Any?,
    @JvmField val onVerticalDrag: (Any?, Any?) -> Any?,
    completion: Continuation<*>?,
) {
    suspend fun run(scope: AwaitPointerEventScope) {
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        var overSlop = 0f
        val drag = scope.awaitVerticalSlop(down.id) { change, over ->
            change.consume()
            overSlop = over
        } ?: return
        onDragStart(r0.c_2(pack(drag.position)))
        onVerticalDrag(drag, overSlop)
        var pointer = drag.id
        while (true) {
            val change = scope.awaitDragOrUp(pointer)
            if (change == null || change.isConsumed) {
                onDragCancel()
                return
            }
            if (!change.pressed) {
                onDragEnd()
                return
            }
            onVerticalDrag(change, if (change.isConsumed) 0f else change.position.y - change.previousPosition.y)
            change.consume()
            pointer = change.id
        }
    }

    private fun pack(offset: Offset): Long = com.google.android.gms.internal.play_billing.r.c(offset.x, offset.y)

    /** The change that moved the pointer past the slop and that [onSlop] consumed, or null once it lifts or is taken. */
    private suspend fun AwaitPointerEventScope.awaitVerticalSlop(id: PointerId, onSlop: (PointerInputChange, Float) -> Unit): PointerInputChange? {
        if (currentEvent.changes.none { it.id == id && it.pressed }) return null
        // The slop here is touchSlop for every pointer type. Compose foundation's detector takes
        // it from the down's pointer type instead, scaling touchSlop for a mouse, so in this stub
        // a mouse drag starts after the same distance as a touch drag.
        val touchSlop = viewConfiguration.touchSlop
        var pointer = id
        var total = 0f
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull { it.id == pointer } ?: return null
            if (change.isConsumed) return null
            if (!change.pressed) {
                // Another pointer still down takes over the gesture.
                pointer = event.changes.firstOrNull { it.pressed }?.id ?: return null
                continue
            }
            total += change.position.y - change.previousPosition.y
            if (abs(total) < touchSlop) {
                awaitPointerEvent(PointerEventPass.Final)
                if (change.isConsumed) return null
            } else {
                onSlop(change, total - sign(total) * touchSlop)
                if (change.isConsumed) return change
                total = 0f
            }
        }
    }

    /** The next vertical move or the last lift of the gesture; null when the pointer leaves the events. */
    private suspend fun AwaitPointerEventScope.awaitDragOrUp(id: PointerId): PointerInputChange? {
        var pointer = id
        while (true) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull { it.id == pointer } ?: return null
            if (!change.pressed) {
                pointer = event.changes.firstOrNull { it.pressed }?.id ?: return change
            } else if (change.position.y != change.previousPosition.y) {
                return change
            }
        }
    }
}
