package app.lifecycle.compose

import Ib.G_2
import Lb.i_2
import Z.P0_2
import Z.m0_2
import ea.j_2
import ea.k

/**
 * Collects [flow] into [collector] directly when [lifecycleState] is the empty context,
 * otherwise switches to that context first.
 */
suspend fun RepeatOnLifecycleSuspend(
    lifecycleState: j_2,
    flow: i_2,
    collector: m0_2,
) {
    // When the context equals k, collection stays in the caller's context and G_2.J is skipped.
    if (lifecycleState == k) {
        flow.collect(P0_2(collector, 2))
    } else {
        // This path collects through CollectFlowSuspend, so P0_2 receives 3 instead of 2.
        G_2.J(lifecycleState) {
            CollectFlowSuspend(flow, collector)
        }
    }
}
