// Stand-in for material3's ScaffoldKt under its shrunk name (V.z0_2): a is the scaffold app.nav.LocaleContentLambda
// draws the shell in; not in this build.
package V

/**
 * Always throws, unlike material3's Scaffold, which lays out its slots.
 */
object z0_2 {
    @JvmStatic
    fun a(modifier: l0.q_2, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("V.z0_2.a is not in this build")
}
