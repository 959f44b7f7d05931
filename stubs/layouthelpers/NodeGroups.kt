// Stand-in for the shrunk helper that opens and closes an inlined layout node's content, under a made-up
// name (the u2.a_2 one): emitContent emits the node and opens its content group, endGroups closes them.
package layouthelpers

object NodeGroups {
    @JvmStatic
    fun emitContent(changed: Int, materializer: h0.a_2, updater: Z.B0_2, composer: runtime.SlotComposer, key: Int) =
        u2.a_2.m(changed, materializer, updater, composer as Z.r, key)

    @JvmStatic
    fun endGroups(composer: runtime.SlotComposer, unused1: Boolean, unused2: Boolean, unused3: Boolean, unused4: Boolean) =
        u2.a_2.o(composer as Z.r, unused1, unused2, unused3, unused4)
}
