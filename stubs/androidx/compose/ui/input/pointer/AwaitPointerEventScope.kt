// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope: suspends until the next pointer event reaches the given pass.
// No event source in this build: nothing implements this scope, so no gesture detector receives an event.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope {
    /** The size of the input region in pixels. */
    val size: IntSize

    val viewConfiguration: ViewConfiguration

    /** The last event received. */
    val currentEvent: PointerEvent

    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
