// Stands in for Play services' Task (com.google.android.gms.tasks.Task) under a made-up name: a task completed with its result (a j6.o_2).
package tasks

class PendingTask(@JvmField val result: Any?) : j6.o_2() {
    override fun e(): Boolean = true

    override fun b(): Exception? = null
}
