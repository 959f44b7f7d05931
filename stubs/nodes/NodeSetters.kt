// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under a made-up name: the node
// constructor and the setters of measure policy, locals, key hash (the shrunk K0.j_2's) and modifier.
package nodes

object NodeSetters {
    @JvmField
    val CONSTRUCTOR: () -> Any? = K0.j_2.b

    @JvmField
    val SET_MEASURE_POLICY: (Any?, Any?) -> Unit = K0.j_2.f

    @JvmField
    val SET_LOCALS: (Any?, Any?) -> Unit = K0.j_2.e

    @JvmField
    val SET_KEY_HASH: (Any?, Any?) -> Unit = K0.j_2.g

    /**
     * Ignores both arguments, while Compose's SetModifier sets the node's modifier.
     */
    @JvmField
    val SET_MODIFIER: (Any?, Any?) -> Unit = { _, _ -> }
}
