// Stand-in for the SDK's prioritised thread pool: the thread-pool scheduler, whose getScheduler gives its scheduler of a priority.
package com.pspdfkit.internal.utilities.threading

class PriorityThreadPool(threadName: String, numberOfThreads: Int) : ThreadPoolScheduler(threadName, numberOfThreads)
