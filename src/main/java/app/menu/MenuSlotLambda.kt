package app.menu

import Q.j_2
import Z.n_2
import Z.r

/**
 * Composable slot body taking a parameter, the composer and the changed flags; the first argument
 * is only passed to j_2.t before rendering.
 */
object MenuSlotLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? {
        j_2.t(p1)
        val changedFlags = (changed as Number).toInt()
        // Skip the content when the composer reports that nothing relevant changed
        if ((changedFlags and 0x11) == 16 && (composer as r).A()) {
            composer.P()
        } else {
            pa.a_2.f(null, 0L, composer as n_2, 0)
        }
        return Unit
    }
}
