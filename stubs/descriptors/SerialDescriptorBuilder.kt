// Stand-in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder under a made-up name:
// the elements and annotations of a descriptor being built.
package descriptors

class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<Annotation> = emptyList()
    @JvmField
    val elementNames = ArrayList<String>()
    @JvmField
    val elementDescriptors = ArrayList<Descriptor>()

    /**
     * Annotations set on the builder are dropped here, while kotlinx.serialization's built
     * descriptor keeps them.
     */
    fun build(): Descriptor = DescriptorImpl(serialName, elementNames.toTypedArray(), elementDescriptors.toTypedArray())

    companion object {
        /** element(name, descriptor): a name may stand once. */
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: Descriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered" }
            builder.elementNames += name
            builder.elementDescriptors += descriptor
        }
    }
}
