// Stand-in for the SDK's signature list helper: a list becomes a Compose state list holding the same items.
package com.pspdfkit.internal.ui.dialog.signatures.composables.util

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

object SignatureListUtils {
    @JvmStatic
    fun <T> toStateList(list: List<T>): SnapshotStateList<T> = mutableStateListOf<T>().also { it.addAll(list) }
}
