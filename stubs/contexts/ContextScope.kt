// Stand-in for kotlinx.coroutines' internal ContextScope under a made-up name: a scope over a context.
package contexts

import kotlin.coroutines.CoroutineContext

class ContextScope(override val coroutineContext: CoroutineContext) : coroutines.Scope
