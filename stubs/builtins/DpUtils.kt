// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor under a made-up name: element
// names and descriptors.
package builtins

import descriptors.Descriptor

class DpUtils(private val name: String, @JvmField val names: Array<String>, private val descriptors: Array<Descriptor>) : Descriptor {
    override fun serialName() = name

    fun elementDescriptor(index: Int): Descriptor = descriptors[index]
}
