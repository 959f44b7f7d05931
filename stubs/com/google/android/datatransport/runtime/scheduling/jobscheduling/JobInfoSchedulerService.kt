// Stands in for the data-transport library's job service: a started job uploads the events of the context in its extras, then the
// job is finished (RunnableDispatcher kind 0).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService
import app.dispatch.RunnableDispatcher
import transport.EventContext
import transport.TransportService

open class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        // Drops the job's encoded extras (null), which the library decodes into the context.
        val context = EventContext(extras.getString("backendName")!!, extras.getInt("priority"), null)
        TransportService.getInstance().uploader.upload(context, extras.getInt("attemptNumber"))
        RunnableDispatcher(0, this, params).run()
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true
}
