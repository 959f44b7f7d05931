// Stand-in for androidx.compose.ui.unit.IntOffset: an offset in pixels.
package androidx.compose.ui.unit

data class IntOffset(val x: Int, val y: Int)
