// Stand-in for kotlinx-serialization's EnumDescriptor under its shrunk name (Xb.y_2): an enum
// descriptor of a name and its constant names, added by k(name, optional).
package Xb

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * k ignores optional, so isElementOptional is always false; element annotations are always empty,
 * and each getElementDescriptor call builds a new descriptor instead of a cached one.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class,
    kotlinx.serialization.SealedSerializationApi::class)
class y_2(override val serialName: String, capacity: Int) : e0_2 {
    private val names = ArrayList<String>(capacity)

    override val e: List<String> get() = names

    fun k(name: String, optional: Boolean) {
        names.add(name)
    }

    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount get() = names.size
    override fun getElementName(index: Int) = names[index]
    override fun getElementIndex(name: String) = names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)
    override fun isElementOptional(index: Int) = false
}
