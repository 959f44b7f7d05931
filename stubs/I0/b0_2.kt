// Stand-in for androidx.compose.ui.layout's LayoutKt and LayoutCoordinatesKt under their shrunk name (I0.b0_2):
// g is findRootCoordinates.
package I0

import androidx.compose.runtime.ComposerImpl

object b0_2 {
    /** modifierMaterializerOf: applies [modifier] to the node being emitted. */
    @JvmStatic
    fun i(modifier: l0.q_2): h0.a_2 = h0.a_2(0, { _: Any?, composer: Any?, _: Any? ->
        (composer as ComposerImpl).applyToNode(modifier)
    }, false)

    @JvmStatic
    fun g(coordinates: t_2): t_2 {
        var root = coordinates
        while (true) root = root.parentLayoutCoordinates ?: return root
    }
}
