// Stands in for the component library's thread factory (made-up name executors.ThreadConfig): its threads run with the given
// priority and StrictMode policy (RunnableDispatcher kind 23).
package executors

import android.os.StrictMode
import app.dispatch.RunnableDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class ThreadConfig(private val prefix: String, @JvmField val threadPriority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?) :
    ThreadFactory {
    private val count = AtomicLong()

    override fun newThread(runnable: Runnable): Thread =
        Executors.defaultThreadFactory().newThread(RunnableDispatcher(23, this, runnable)).apply {
            name = "$prefix Thread #${count.getAndIncrement()}"
        }
}
