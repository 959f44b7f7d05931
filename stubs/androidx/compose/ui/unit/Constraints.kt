// Stand-in for androidx.compose.ui.unit.Constraints: the widest that a layout may be, in pixels.
package androidx.compose.ui.unit

class Constraints(val maxWidth: Int)
