// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList under its shrunk name (j0.s_2): the lists
// mutableStateListOf makes.
package j0

open class s_2 : androidx.compose.runtime.snapshots.SnapshotStateList<Any?>()
