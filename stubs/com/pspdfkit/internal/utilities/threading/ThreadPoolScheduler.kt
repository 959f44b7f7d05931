// Stand-in for the SDK's prioritised thread-pool scheduler: a fixed pool whose queue runs higher priorities first.
package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class ThreadPoolScheduler(threadName: String, numberOfThreads: Int) : Scheduler() {
    private val order = AtomicLong()
    private val executor = ThreadPoolExecutor(
        numberOfThreads, numberOfThreads, 60, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>(),
    ) { runnable -> Thread(runnable, threadName).apply { isDaemon = true } }
    private val defaultScheduler = priority(5)

    private inner class Task(val priority: Int, val runnable: Runnable) : Runnable, Comparable<Task> {
        val sequence = order.getAndIncrement()
        override fun run() = runnable.run()
        override fun compareTo(other: Task): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else sequence.compareTo(other.sequence)
    }

    /** A scheduler on this pool whose tasks are queued with the given priority. */
    fun priority(priority: Int): Scheduler = Schedulers.from { runnable -> executor.execute(Task(priority, runnable)) }

    /** The pool's scheduler of a priority. */
    fun getScheduler(priority: Int): Scheduler = priority(priority)

    override fun createWorker(): Worker = defaultScheduler.createWorker()

    /** Ends the pool's threads once their queued tasks are done. */
    override fun shutdown() = executor.shutdown()
}
