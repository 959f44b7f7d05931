// Stand-in for an R8-shrunk Compose material composable file class (U4.f_2): b is the dialog-like
// composable whose restart holder is app.nav.ListLambda kind 2; nothing in this build shows what it draws.
package U4

object f_2 {
    @JvmStatic
    fun b(onConfirm: Function0<*>, onDismiss: Function0<*>, options: l, modifier: l0.q_2, composer: Z.n_2, changed: Int, defaults: Int): Unit =
        throw UnsupportedOperationException("U4.f_2.b is not in this build")
}
