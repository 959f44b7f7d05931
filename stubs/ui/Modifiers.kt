// Stand-in for the androidx.compose.ui.Modifier companion under a made-up name (the l0.n_2 one): none is the empty modifier.
package ui

object Modifiers {
    @JvmField
    val none: l0.q_2 = l0.n_2.b
}
