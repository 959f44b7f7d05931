/*
 * invoke ignores the scope it receives and runs source, suspending until source returns.
 */
package background

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs a [TaskRunner]'s work in the scope it is launched in. */
class RunTask(private val source: suspend () -> Unit, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = source()
}
