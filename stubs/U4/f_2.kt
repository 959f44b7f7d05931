// Stand-in for an R8-shrunk Compose material composable file class (U4.f_2): a and b are the dialog-like
// composables whose restart holders are app.nav.ComposableLambda kind 1 and app.nav.ListLambda kind 2;
// nothing in this build shows what they draw.
package U4

object f_2 {
    @JvmStatic
    fun a(onConfirm: Function0<*>, onDismiss: Function0<*>, modifier: l0.q_2, options: l, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("U4.f_2.a is not in this build")

    @JvmStatic
    fun b(onConfirm: Function0<*>, onDismiss: Function0<*>, options: l, modifier: l0.q_2, composer: Z.n_2, changed: Int, defaults: Int): Unit =
        throw UnsupportedOperationException("U4.f_2.b is not in this build")
}
