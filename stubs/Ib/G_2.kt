// Stands in for kotlinx.coroutines' BuildersKt under a shrunk name (Ib.G_2): E is runBlocking, J
// withContext.
package Ib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object G_2 {
    @JvmStatic
    fun <T> E(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @JvmStatic
    suspend fun <T> J(context: kotlin.coroutines.CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
