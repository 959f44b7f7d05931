// Stands in for AppCompat's serial executor of the locale storage (AppLocalesStorageHelper.SerialExecutor, R8 name p_2): runs the
// queued tasks one after another on the given executor; each task hands over to the next when it ends (RunnableDispatcher kind 2).
package androidx.appcompat.app

import app.dispatch.RunnableDispatcher
import java.util.ArrayDeque
import java.util.concurrent.Executor

class p_2(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(RunnableDispatcher(2, this, command))
        if (active == null) a()
    }

    /** Starts the next queued task, if any. */
    @Synchronized
    fun a() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
