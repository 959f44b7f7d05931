// Stand-in for kotlinx.coroutines' BuildersKt.launch under a made-up name (CoroutineBuildersKt's).
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object Coroutines {
    @JvmStatic
    fun launch(scope: Scope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        CoroutineBuildersKt.launch(scope, context, start, { block(this) }, defaults)
}
