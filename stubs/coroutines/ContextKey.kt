// Stand-in for kotlin.coroutines.CoroutineContext.Key under a made-up name (coroutines.ContextKey).
package coroutines

import kotlin.coroutines.CoroutineContext

interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>
