// Stand-in for kotlinx.coroutines.CoroutineScope under a made-up name (the coroutines.CoroutineScope one).
package coroutines

interface Scope : CoroutineScope
