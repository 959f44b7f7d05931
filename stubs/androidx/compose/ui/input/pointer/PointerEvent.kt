// Stand-in for androidx.compose.ui.input.pointer.PointerEvent: the changes of all pointers in one input event.
// No event source in this build builds one from input.
package androidx.compose.ui.input.pointer

class PointerEvent(val changes: List<PointerInputChange>)
