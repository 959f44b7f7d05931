// Stand-in for androidx.compose.ui.node.AlignmentLinesOwner under its shrunk name (K0.a_2): L is isPlaced, c the
// alignment lines, J layoutChildren, f the inner coordinator.
package K0

interface a_2 {
    /** androidx.compose.ui.node.NodeCoordinator: o is the coordinator that wraps it; positionInParent maps a packed offset into it. */
    interface Coordinator {
        val o: Coordinator?

        fun positionInParent(position: Long): Long
    }

    fun L(): Boolean

    fun c(): G_2

    fun J()

    fun f(): Coordinator
}
