/*
 * Suspends while collecting flow into a P0_2 wrapping collector with 3.
 */
package app.lifecycle.compose

import Lb.i_2
import Z.P0_2
import Z.m0_2

suspend fun CollectFlowSuspend(
    flow: i_2,
    collector: m0_2,
) {
    flow.collect(P0_2(collector, 3))
}
