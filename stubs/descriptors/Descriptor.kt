// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under a made-up name: its serial name.
package descriptors

interface Descriptor {
    fun serialName(): String
}
