// Stand-in for kotlinx.coroutines' BuildersKt under a made-up name: launch with the mask of
// arguments left at their default (1 context, 2 start).
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineBuildersKt {
    /**
     * A null context or start falls back to the default here even when its mask bit is clear,
     * while kotlinx.coroutines' launch rejects null for either.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )
}
