// Stand-in for kotlinx-serialization's StructureKind.OBJECT holder under its shrunk name (Vb.k.k).
package Vb

object k {
    @JvmField
    val k = kotlinx.serialization.descriptors.StructureKind.OBJECT
}
