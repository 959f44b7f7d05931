// Stand-in for the shrunk helper (u2.a_2) that opens and closes an inlined layout node's content.
package u2

object a_2 {
    /** Emits the pending node, applies its modifier, then opens the content group [key]. */
    @JvmStatic
    fun m(changed: Int, materializer: h0.a_2, updater: Z.B0_2, composer: Z.r, key: Int) {
        composer.flushNode()
        materializer.invoke(updater, composer, changed)
        composer.W(key)
    }

    /** Closes the content group, the node and the two groups around it. */
    @JvmStatic
    fun o(composer: Z.r, unused1: Boolean, unused2: Boolean, unused3: Boolean, unused4: Boolean) {
        composer.r(false)
        composer.endNode()
        composer.r(false)
        composer.r(false)
    }
}
