// Stand-in for androidx.compose.runtime.ComposerImpl under a made-up name: the composer that the
// shrunk contents cast to for skipping and for emitting layout nodes inline (the one composer class,
// Z.r, carries it; the calls answer as Z.r's shrunk ones).
package runtime

interface ComposerImpl : Composer {
    fun isSkipping(): Boolean = skipping

    /** compoundKeyHash (views are not keyed by it) */
    val compoundKeyHash: Int get() = (this as Z.r).P

    /** inserting: every run builds its views anew */
    val inserting: Boolean get() = (this as Z.r).O

    val applier: Any? get() = (this as Z.r).a

    fun currentLocals(): Any? = (this as Z.r).n()

    fun startReusableNode() = (this as Z.r).Z()

    fun createNode(factory: Any?) = (this as Z.r).m(factory)

    fun useNode() = (this as Z.r).i0()

    /** Ends the node's view (true) or a replace group (false). */
    fun end(node: Boolean) {
        if (node) (this as Z.r).endNode() else endReplaceGroup()
    }

    /** endReplaceableGroup */
    fun endGroup(unused: Boolean) = endReplaceableGroup()
}
