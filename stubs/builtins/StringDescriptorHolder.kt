// Stand-in for kotlinx.serialization's StringSerializer descriptor under a made-up name.
package builtins

import descriptors.Descriptor

object StringDescriptorHolder {
    @JvmField
    val DESCRIPTOR: Descriptor = object : Descriptor {
        override fun serialName() = "kotlin.String"
    }
}
