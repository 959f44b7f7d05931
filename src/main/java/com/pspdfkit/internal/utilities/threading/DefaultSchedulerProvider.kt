/*
 * Supplies RxJava schedulers. Priority and computation work share one ThreadPoolScheduler, created
 * at construction and sized to the available processor count. Computation work runs at priority 5,
 * and I/O work goes to RxJava's shared io scheduler.
 */
package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

internal class DefaultSchedulerProvider : SchedulerProvider {
    private val computationScheduler: ThreadPoolScheduler =
        createThreadPoolScheduler("pspdfkit-computation", Runtime.getRuntime().availableProcessors())

    override fun createThreadPoolScheduler(threadName: String, numberOfThreads: Int): ThreadPoolScheduler =
        ThreadPoolScheduler(threadName, numberOfThreads)

    override fun getPriorityScheduler(priority: Int): Scheduler = computationScheduler.priority(priority)

    override fun getComputationScheduler(): Scheduler = getPriorityScheduler(5)

    override fun getIoScheduler(priority: Int): Scheduler =
        Schedulers.io()
}
