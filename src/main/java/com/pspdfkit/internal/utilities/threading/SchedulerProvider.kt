/*
 * Defines where RxJava work is scheduled, so callers get computation, I/O or prioritized
 * schedulers through one interface.
 */
package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler

internal interface SchedulerProvider {
    fun createThreadPoolScheduler(threadName: String, numberOfThreads: Int): ThreadPoolScheduler

    fun getPriorityScheduler(priority: Int): Scheduler

    fun getComputationScheduler(): Scheduler

    fun getIoScheduler(priority: Int): Scheduler
}
