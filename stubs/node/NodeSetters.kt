// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under a made-up name (the K0.j_2 one):
// the node factory and the setters of its measure policy, locals and key hash.
package node

object NodeSetters {
    @JvmField
    val create = K0.j_2.b

    @JvmField
    val measurePolicy = K0.j_2.f

    @JvmField
    val locals = K0.j_2.e

    @JvmField
    val keyHash = K0.j_2.g
}
