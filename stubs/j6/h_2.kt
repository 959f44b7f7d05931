// Stand-in for the Play services TaskCompletionSource under its shrunk name (j6.h_2): a is its task.
package j6

import java.util.concurrent.Executor

class h_2 {
    @JvmField
    val a = Completion()

    /** The source's task: c sets the result, g the failure, once; listeners added before then wait for it. */
    class Completion : o_2() {
        private var done = false
        private var result: Any? = null
        private var error: Exception? = null
        private val waiting = mutableListOf<Pair<Executor, i7.A_2>>()

        fun c(value: Any?) = finish(value, null)

        fun g(exception: Exception) = finish(null, exception)

        private fun finish(value: Any?, exception: Exception?) {
            val listeners = synchronized(this) {
                if (done) return
                done = true; result = value; error = exception
                waiting.toList().also { waiting.clear() }
            }
            for ((executor, listener) in listeners) super.a(executor, listener)
        }

        // Gives null before completion or after a failure; Play services' getResult throws
        // instead.
        fun result(): Any? = result

        override fun e(): Boolean = done && error == null

        override fun b(): Exception? = error

        override fun a(executor: Executor, listener: i7.A_2): o_2 {
            synchronized(this) { if (!done) { waiting += executor to listener; return this } }
            return super.a(executor, listener)
        }
    }
}
