// Stand-in for a shrunk composable file class (h4.d_2): a is the navigation host that app.nav.NavHostLambda kind 0
// restarts (controller, navigate, start destination, back); nothing in this build shows what it holds.
package h4

object d_2 {
    @JvmStatic
    fun a(navController: o2.B_2, navigate: Function2<*, *, *>, startDestination: o5.d_2, onBack: Function0<*>, modifier: l0.q_2, unused: Any?, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("h4.d_2.a is not in this build")
}
