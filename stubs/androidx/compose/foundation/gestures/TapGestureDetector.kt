// Stand-in for androidx.compose.foundation.gestures' TapGestureDetectorKt: awaitFirstDown, the first event in which every pointer has just gone down.
// No event source in this build (nothing implements the pointer input scopes), so no event reaches it.
@file:JvmName("TapGestureDetectorKt")
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed

suspend fun AwaitPointerEventScope.awaitFirstDown(
    requireUnconsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main,
): PointerInputChange {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(pass)
    } while (!event.changes.all { if (requireUnconsumed) it.changedToDown() else it.changedToDownIgnoreConsumed() })
    return event.changes[0]
}
