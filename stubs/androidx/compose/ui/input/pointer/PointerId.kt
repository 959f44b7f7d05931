// Stand-in for androidx.compose.ui.input.pointer.PointerId: the id that follows one pointer from down to up.
package androidx.compose.ui.input.pointer

@JvmInline
value class PointerId(val value: Long)
