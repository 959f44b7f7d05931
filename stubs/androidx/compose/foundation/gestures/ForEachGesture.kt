// Stand-in for androidx.compose.foundation.gestures' ForEachGestureKt: runs a block for each gesture, waiting for all pointers to be up between gestures.
// No event source in this build (nothing implements the pointer input scopes), so no gesture reaches it.
@file:JvmName("ForEachGestureKt")
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    val context = currentCoroutineContext()
    awaitPointerEventScope {
        while (context.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                // A cancelled gesture waits for the pointers to lift; a cancelled caller stops.
                if (context.isActive) awaitAllPointersUp() else throw e
            }
        }
    }
}

internal suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}
