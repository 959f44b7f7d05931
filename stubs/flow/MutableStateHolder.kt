// Stand-in for kotlinx.coroutines.flow.StateFlowImpl under a made-up name: a mutable state flow;
// k(expect, update) is compareAndSet, as the shrunk callers use it to set the value.
package flow

import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateHolder(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /**
     * A null expect always sets the value, unlike compareAndSet.
     */
    fun k(expect: Any?, update: Any?): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect, update)
}
