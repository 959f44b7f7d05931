// Stand-in for kotlinx.coroutines.Dispatchers under a made-up name: Dispatchers.Default as the static field R8 reads.
package coroutines

import scheduling.CoroutineDispatcher

object Dispatchers {
    @JvmField
    val dispatcher: CoroutineDispatcher = CoroutineDispatcher(kotlinx.coroutines.Dispatchers.Default)
}
