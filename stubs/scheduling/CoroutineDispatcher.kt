// Stand-in for kotlinx.coroutines.CoroutineDispatcher under a made-up name (R8 inlines Dispatchers.Default as a field read of this type): hands its blocks to the real dispatcher it wraps.
package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Runnable

open class CoroutineDispatcher(private val target: kotlinx.coroutines.CoroutineDispatcher) : kotlinx.coroutines.CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = target.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = target.dispatch(context, block)
}
