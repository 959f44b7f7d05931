/*
 * A guarded block that puts an upload off to a later attempt instead of sending it now.
 */
package app.dispatch

import app.job.JobContext
import sync.GuardedBlock

/** Run in the guard when there is no network: the job is scheduled again for the next attempt. */
class DeferredJob(private val attempt: Int, private val runner: JobRunner, private val jobContext: JobContext) :
    GuardedBlock<Any?> {
    override fun execute(): Any? {
        // The attempt number grows by one, and force is false.
        runner.scheduler.schedule(jobContext, attempt + 1, false)
        return null
    }
}
