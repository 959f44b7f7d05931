// Stand-in for a Play services OnCompleteListener under its shrunk name (i7.A_2), R8-merged: kind 2
// passes the finished task's outcome on to the completion source.
package i7

class A_2(@JvmField val source: j6.h_2, @JvmField val kind: Int) {
    fun onComplete(task: j6.o_2) {
        val error = task.b()
        if (task.e()) source.a.c((task as? j6.h_2.Completion)?.result()) else source.a.g(error ?: RuntimeException("Task failed"))
    }
}
