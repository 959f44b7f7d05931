// Stand-in for a shrunk merged lambda (E8.a_2); kind 7 is ObjectSerializer's descriptor builder,
// which gives the descriptor the serializer's annotations.
package E8

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class a_2(private val kind: Int, private val serializer: Xb.Z_2) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Other kinds throw here; the merged lambda runs every kind.
        if (kind != 7) throw UnsupportedOperationException("E8.a_2 kind $kind is not in this build")
        builder.annotations = serializer.a
    }
}
