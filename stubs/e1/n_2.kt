// Stand-in for androidx.compose.ui.draw's RotateKt under its shrunk name (e1.n_2).
package e1

import androidx.compose.ui.draw.rotate

object n_2 {
    /** rotate */
    @JvmStatic
    fun A(modifier: l0.q_2, degrees: Float): l0.q_2 = modifier.rotate(degrees) as l0.q_2
}
