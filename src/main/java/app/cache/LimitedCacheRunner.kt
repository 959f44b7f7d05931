package app.cache

import app.imagerequest.RequestOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class LimitedCacheRunner(
    val snapshot: CacheSnapshot,
    val options: RequestOptions,
    val semaphore: Semaphore,
    val policy: CachePolicy
) {

    /** Runs the blocking load interruptibly while holding a permit of [semaphore]. */
    suspend fun load(): CachedDrawable = semaphore.withPermit {
        // The permit is held for the whole blocking load, so at most the semaphore's permit count
        // of loads run at once.
        runInterruptible { loadBlocking() }
    }
}
