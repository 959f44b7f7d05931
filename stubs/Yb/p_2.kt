// Stands in for kotlinx-serialization-json's shrunk deferred descriptor (Yb.p_2): a descriptor read from the supplier on first use.
package Yb

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class p_2(deferred: () -> Any?) : SerialDescriptor {
    /**
     * A supplier result that is not a descriptor throws ClassCastException on first use; the
     * library types its supplier as a descriptor.
     */
    private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
