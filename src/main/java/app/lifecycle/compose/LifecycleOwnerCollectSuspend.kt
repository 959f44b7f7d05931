/*
 * Suspends inside V_2.m for the given lifecycle and state, whose block runs the collection chosen
 * by lifecycleState.
 */
package app.lifecycle.compose

import Lb.i_2
import Z.m0_2
import androidx.lifecycle.V_2
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import ea.j_2

/**
 * Runs [RepeatOnLifecycleSuspend] through [V_2.m] for [lifecycle] and [state].
 */
suspend fun LifecycleOwnerCollectSuspend(
    lifecycle: p_2,
    state: o_2,
    lifecycleState: j_2,
    flow: i_2,
    value: m0_2,
) {
    V_2.m(lifecycle, state) {
        // value becomes RepeatOnLifecycleSuspend's collector argument.
        RepeatOnLifecycleSuspend(lifecycleState, flow, value)
    }
}
