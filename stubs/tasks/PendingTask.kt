// Stands in for Play services' Task (com.google.android.gms.tasks.Task) under a made-up name: a task completed with its result.
package tasks

class PendingTask(@JvmField val result: Any?)
