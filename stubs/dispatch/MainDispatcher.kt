// Stand-in for kotlinx.coroutines' MainDispatcherLoader under a made-up name: Dispatchers.Main (the main looper) as the static field R8 reads.
package dispatch

import scheduling.CoroutineDispatcher

object MainDispatcher {
    private class Main : CoroutineDispatcher(kotlinx.coroutines.Dispatchers.Main), context.CoroutineContext

    @JvmField
    val context: context.CoroutineContext = Main()
}
