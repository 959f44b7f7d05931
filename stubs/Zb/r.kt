// Stand-in for kotlinx-serialization-json's JsonNamesMap helpers under a shrunk name (Zb.r): l is
// the naming strategy for a class descriptor, d puts a name's index and refuses a name given twice.
package Zb

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.StructureKind

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object r {
    @JvmStatic
    fun l(descriptor: Vb.g_2, json: Yb.d_2) =
        if (descriptor.kind == StructureKind.CLASS) json.a.configuration.namingStrategy else null

    @JvmStatic
    fun d(map: MutableMap<String, Int>, descriptor: Vb.g_2, name: String, index: Int) {
        val existing = map[name]
        if (existing != null) {
            // Throws a plain SerializationException, where the library throws its internal JSON
            // exception (a subclass of it) with the same message.
            throw SerializationException("The suggested name '$name' for property ${descriptor.getElementName(index)} is already " +
                "one of the names for property ${descriptor.getElementName(existing)} in $descriptor")
        }
        map[name] = index
    }
}
