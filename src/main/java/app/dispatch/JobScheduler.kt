/*
 * A fun interface, so a lambda can stand in as the scheduler.
 */
package app.dispatch

import transport.EventContext

/** Schedules the upload of a context's events; [force] runs it even when one is pending. */
fun interface JobScheduler {
    fun schedule(context: EventContext, attempt: Int, force: Boolean)
}
