// Stands in for kotlinx.coroutines' IO scheduler under a shrunk name (Pb.d_2): c is Dispatchers.IO.
package Pb

object d_2 {
    @JvmField
    val c: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
