// Stand-in for androidx.compose.ui.input.pointer.PointerType: the device that made a pointer (touch, mouse, stylus, eraser).
package androidx.compose.ui.input.pointer

@JvmInline
value class PointerType(val value: Int) {
    companion object {
        val Unknown = PointerType(0)
        val Touch = PointerType(1)
        val Mouse = PointerType(2)
        val Stylus = PointerType(3)
        val Eraser = PointerType(4)
    }
}
