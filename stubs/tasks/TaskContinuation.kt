// Stands in for Play services' SuccessContinuation (com.google.android.gms.tasks.SuccessContinuation) under a made-up name: a task made from a task's result.
package tasks

interface TaskContinuation {
    fun toTask(v: Any?): PendingTask
}
