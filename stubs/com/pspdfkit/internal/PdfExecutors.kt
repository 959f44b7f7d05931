// Stands in for the SDK's executors: the render thread pool, whose waiting tasks run highest
// priority first.
package com.pspdfkit.internal

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object PdfExecutors {
    private val threadPool = ThreadPool()

    @JvmStatic
    fun getThreadPool(): ThreadPool = threadPool

    class ThreadPool {
        private val order = AtomicLong()
        private val executor = ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()) { task ->
            Thread(task, "pspdfkit-render").apply { isDaemon = true }
        }.apply { allowCoreThreadTimeOut(true) }

        /** A scheduler whose tasks wait behind those of higher priority (then in the order given). */
        fun priority(priority: Int): Scheduler = Schedulers.from { task -> executor.execute(Task(priority, order.incrementAndGet(), task)) }

        private class Task(val priority: Int, val order: Long, val task: Runnable) : Runnable, Comparable<Task> {
            override fun run() = task.run()

            override fun compareTo(other: Task): Int =
                if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)
        }
    }
}
