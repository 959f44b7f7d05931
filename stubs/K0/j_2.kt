// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under its shrunk name (K0.j_2):
// b the node constructor, e/f/g the setters of locals, measure policy and key hash.
package K0

object j_2 {
    /**
     * Gives null, where Compose's constructor builds a node.
     */
    @JvmField
    val b: () -> Any? = { null }

    /**
     * Ignores both arguments, unlike Compose's setters.
     */
    @JvmField
    val e: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val f: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val g: (Any?, Any?) -> Unit = { _, _ -> }
}
