// Stand-in for helpers R8 merged under a made-up name: kotlinx.serialization's buildSerialDescriptor
// and Room's getColumnIndexOrThrow.
package util

import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.SerialKinds

object Helpers {
    @JvmStatic
    fun buildDescriptor(serialName: String, kind: SerialKinds, typeParameters: Array<Descriptor>): Descriptor {
        require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
        // Ignores kind and typeParameters, where kotlinx.serialization keeps both and rejects the
        // CLASS kind.
        return DescriptorImpl(serialName, emptyArray(), emptyArray())
    }

    @JvmStatic
    fun columnIndexOrThrow(statement: androidx.sqlite.SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
