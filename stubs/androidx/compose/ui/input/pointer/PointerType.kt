// Stand-in for androidx.compose.ui.input.pointer.PointerType: the device that made a pointer (Compose's numbers: 1 touch, 3 stylus, 4 eraser).
package androidx.compose.ui.input.pointer

@JvmInline
value class PointerType(val value: Int) {
    /**
     * Only Touch, Stylus and Eraser exist here; Compose also has Unknown (0) and Mouse (2).
     */
    companion object {
        val Touch = PointerType(1)
        val Stylus = PointerType(3)
        val Eraser = PointerType(4)
    }
}
