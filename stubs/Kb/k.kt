// Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its shrunk name (Kb.k): o resumes with a
// value, q cancels with a cause.
package Kb

import kotlin.coroutines.resume

class k(@JvmField val a: kotlinx.coroutines.CancellableContinuation<Any?>) {
    fun o(value: Any?) {
        a.resume(value)
    }

    fun q(cause: Throwable?): Boolean = a.cancel(cause)
}
