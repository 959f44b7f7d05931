// Stand-in for androidx.compose.runtime's SnapshotStateKt list and map makers: collections whose changes recompose.
@file:JvmName("SnapshotStateCollectionsKt")
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList()

fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()
