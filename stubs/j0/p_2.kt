// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap under its shrunk name (j0.p_2): the maps
// mutableStateMapOf makes.
package j0

open class p_2 : androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>()
