// Stand-in for kotlin.coroutines.CoroutineContext under a made-up name.
package context

interface CoroutineContext : kotlin.coroutines.CoroutineContext
