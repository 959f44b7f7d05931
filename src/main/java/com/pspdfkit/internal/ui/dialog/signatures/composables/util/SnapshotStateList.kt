/*
 * Creates a SnapshotStateList that rememberSaveable keeps across recomposition and saved-state
 * restoration, saving it as a plain list and building a fresh state list from that list on
 * restore.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
fun <T : Any> rememberStateList(
    vararg elements: T,
    key: String? = null
): SnapshotStateList<T> {
    return rememberSaveable(
        saver = listSaver<SnapshotStateList<T>, T>(
            save = { stateList ->
                if (stateList.isNotEmpty()) {
                    // canBeSaved checks only the first element, and an empty list is saved with no
                    // check at all.
                    val first = stateList.first()
                    if (!canBeSaved(first)) {
                        throw IllegalStateException(
                            "${first::class} cannot be saved. By default only types which can be stored in the Bundle class can be saved."
                        )
                    }
                }
                stateList.toList()
            },
            restore = { SnapshotStateList<T>().apply { addAll(it) } }
        ),
        key = key,
    ) {
        // The vararg elements fill the list only when nothing was restored.
        SnapshotStateList<T>().apply { addAll(elements.asList()) }
    }
}
