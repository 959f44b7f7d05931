// Stands in for the SDK's executors: the render thread pool, whose waiting tasks run highest
// priority first.
package com.pspdfkit.internal

import com.pspdfkit.internal.utilities.threading.ThreadPoolScheduler

object PdfExecutors {
    private val threadPool = ThreadPoolScheduler("pspdfkit-render", 2)

    @JvmStatic
    fun getThreadPool(): ThreadPoolScheduler = threadPool
}
