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

    /** currentCompositionLocalMap */
    fun currentLocals(): Z.l0_2 = self.n()

    /** applier */
    val applier: Any? get() = self.a

    /** startReusableNode */
    fun startNode() = self.Z()

    /** inserting */
    val inserting: Boolean get() = self.O

    /** createNode */
    fun createNode(factory: Any?) = self.m(factory)

    /** useNode */
    fun useNode() = self.i0()
}
