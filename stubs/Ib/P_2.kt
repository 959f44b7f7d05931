// Stands in for kotlinx.coroutines' Dispatchers under a shrunk name (Ib.P_2): a is Default.
package Ib

object P_2 {
    @JvmField
    val a: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
