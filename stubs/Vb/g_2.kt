// Stand-in for kotlinx-serialization's SerialDescriptor under its shrunk name (Vb.g_2): g kind, e
// elementsCount, f getElementName, h getElementAnnotations.
package Vb

import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
interface g_2 : SerialDescriptor {
    fun g() = kind
    fun e() = elementsCount
    fun f(index: Int) = getElementName(index)
    fun h(index: Int) = getElementAnnotations(index)
}
