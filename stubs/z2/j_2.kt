// Stands in for Room's tracker-sync block (shrunk z2.j_2): brings the invalidation tracker's versions up to date.
package z2

import kotlinx.coroutines.CoroutineScope

class j_2(private val tracker: K0.X_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tracker.refreshVersionsSync()
}
