// Stand-in for kotlinx.serialization's TripleSerializer under a made-up name: its three element serializers.
package builtins

import descriptors.Descriptor

class TripleSerializer<A, B, C>(
    @JvmField val firstSerializer: Element,
    @JvmField val secondSerializer: Element,
    @JvmField val thirdSerializer: Element,
) {
    /** A serializer, seen through its descriptor. */
    interface Element {
        val descriptor: Descriptor
    }
}
