// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor under its shrunk name (Xb.e0_2): a descriptor whose element
// names are at hand (e).
package Xb

interface e0_2 : Vb.g_2 {
    val e: List<String>
}
