// Stand-in for androidx.compose.runtime's SnapshotStateKt__SnapshotFlowKt: a flow's values as state.
@file:JvmName("SnapshotFlowKt")
package androidx.compose.runtime

import kotlinx.coroutines.flow.StateFlow

/** The flow's current value, updated (and recomposed) as the flow emits. */
fun <T> StateFlow<T>.collectAsState(): State<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
