// Stands in for kotlinx.coroutines' BuildersKt under a shrunk name (Ib.G_2): E is runBlocking, J
// withContext, z launch with its defaults (the mask's bits 1 and 2 leave
// context and start out), d MainScope.
package Ib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object G_2 {
    @JvmStatic
    fun <T> E(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    @JvmStatic
    suspend fun <T> J(context: kotlin.coroutines.CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun z(
        scope: CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        block,
    )

    @JvmStatic
    fun d(): CoroutineScope = kotlinx.coroutines.MainScope()
}
