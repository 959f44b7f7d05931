// Stands in for kotlinx.coroutines' CoroutineScope and its factory under a made-up name (Ib.CoroutineScope).
package Ib

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

fun CoroutineScope(context: kotlin.coroutines.CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
