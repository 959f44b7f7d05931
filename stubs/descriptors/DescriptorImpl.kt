// Stand-in for kotlinx.serialization's SerialDescriptorImpl under a made-up name: named elements.
package descriptors

open class DescriptorImpl(
    private val name: String,
    @JvmField val elementNames: Array<String>,
    @JvmField val elementDescriptors: Array<Descriptor>,
) : Descriptor {
    override fun serialName() = name
}
