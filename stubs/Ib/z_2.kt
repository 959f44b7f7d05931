// Stands in for the shrunk name (Ib.z_2) of kotlinx.coroutines.CoroutineDispatcher.
package Ib

typealias z_2 = kotlinx.coroutines.CoroutineDispatcher
