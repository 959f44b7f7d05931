// Stand-in for androidx.compose.runtime's SnapshotStateKt list and map makers: collections whose changes recompose
// (made under their shrunk names, j0.s_2 and j0.p_2).
@file:JvmName("SnapshotStateCollectionsKt")
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateListOf(): SnapshotStateList<T> = j0.s_2() as SnapshotStateList<T>

@Suppress("UNCHECKED_CAST")
fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = j0.p_2() as SnapshotStateMap<K, V>
