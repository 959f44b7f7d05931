// Stand-in for kotlinx.coroutines' BuildersKt under a made-up name (as coroutines.CoroutineBuildersKt
// does it): launch with the mask of arguments left at their default; the block's receiver is the
// new coroutine and its continuation the coroutine's, both seen under this project's made-up names.
package scope

import coroutines.CoroutineBuildersKt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object Builders {
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: Function2<Any?, Any?, Any?>, defaults: Int,
    ): Job = CoroutineBuildersKt.launch(scope, context, start, {
        val receiver = object : CoroutineScope {
            override val coroutineContext: CoroutineContext = this@launch.coroutineContext
        }
        suspendCoroutineUninterceptedOrReturn<Unit> { caller ->
            block.invoke(receiver, object : continuation.Continuation<Any?> {
                override val context: CoroutineContext = caller.context

                @Suppress("UNCHECKED_CAST")
                override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result as Result<Unit>)
            })
        }
    }, defaults)
}
