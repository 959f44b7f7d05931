// Stand-in for androidx.compose.runtime.Composer under another made-up name: the node-emitting calls
// of the inlined layouts, answered by the one composer class (Z.r).
package runtime

interface SlotComposer : ComposerImpl, Z.n_2 {
    private val self: Z.r get() = this as Z.r

    /** changed(Int) */
    fun changedInt(value: Int): Boolean = self.e(value)

    /** startReplaceableGroup */
    fun startGroup(key: Int) = self.W(key)

    /** compositeKeyHash */
    val keyHash: Int get() = self.P

    /** startReusableNode */
    fun startNode() = self.Z()

    /** currentCompositionLocalMap */
    override fun currentLocals(): Z.l0_2 = self.n()
}
