// Stand-in for the Play services Task under its shrunk name (j6.o_2): e is isSuccessful, b the exception,
// a is addOnCompleteListener (the listener runs on the executor; a task made elsewhere is finished when handed out).
package j6

abstract class o_2 {
    abstract fun e(): Boolean

    abstract fun b(): Exception?

    open fun a(executor: java.util.concurrent.Executor, listener: i7.A_2): o_2 {
        // Runs now; Play services waits for completion.
        executor.execute { listener.onComplete(this) }
        return this
    }
}
