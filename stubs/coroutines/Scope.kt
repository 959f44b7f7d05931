// Stand-in for kotlinx.coroutines.CoroutineScope under a made-up name.
package coroutines

interface Scope : kotlinx.coroutines.CoroutineScope
