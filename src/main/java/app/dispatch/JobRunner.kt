/*
 * Holds what an upload attempt needs and forwards the sending itself to the injected upload
 * function.
 */
package app.dispatch

import android.content.Context
import app.job.JobContext
import app.store.GuardedStore
import store.EventStore

/**
 * Runs one upload attempt for a context: [SeedRunnable][app.seed.SeedRunnable] kind 1 cleans the
 * store, then [process]es when the network is up or defers through [scheduler]. [upload] sends the
 * context's events (the backend).
 */
class JobRunner(
    val context: Context,
    val store: EventStore,
    val guard: GuardedStore,
    val scheduler: JobScheduler,
    private val upload: (JobContext, Int) -> Unit,
) {
    /**
     * Calls upload with the same context and attempt; its exceptions reach the caller.
     */
    fun process(jobContext: JobContext, attempt: Int) = upload(jobContext, attempt)
}
