/*
 * Calls v0_2.K with the state and 1000.0f, but only when state.d() returns true.
 */
package app.startscreen

import A.S0_2
import k7.v0_2

internal class DelayedSeedingCheck(private val state: S0_2) {
    suspend fun check() {
        if (state.d()) {
            v0_2.K(state, 1000.0f)
        }
    }
}
