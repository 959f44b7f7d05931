// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope: the receiver of a pointerInput block, which reads events inside awaitPointerEventScope.
// No event source in this build: nothing implements this scope (there is no pointerInput stand-in feeding MotionEvents).
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize

interface PointerInputScope {
    val size: IntSize

    val viewConfiguration: ViewConfiguration

    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}
