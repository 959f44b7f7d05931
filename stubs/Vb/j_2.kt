// Stand-in for kotlinx-serialization's SerialKind.ENUM holder under its shrunk name (Vb.j_2.i).
package Vb

object j_2 {
    @JvmField
    val i = kotlinx.serialization.descriptors.SerialKind.ENUM
}
