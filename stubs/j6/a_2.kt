// Stand-in for the Play services tasks Continuation under its shrunk name (j6.a_2): x runs on a finished task.
package j6

interface a_2 {
    fun x(task: o_2): Any?
}
