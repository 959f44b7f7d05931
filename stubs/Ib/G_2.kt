// Stands in for kotlinx.coroutines' BuildersKt under a shrunk name (Ib.G_2): E is runBlocking.
package Ib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

object G_2 {
    @JvmStatic
    fun <T> E(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
