// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList: a list whose changes recompose.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.ComposerImpl

/**
 * Calls to set, removeAt and indexed add recompose nothing here, unlike the library's list, which
 * notifies on every change.
 */
open class SnapshotStateList<T> : java.util.ArrayList<T>() {
    override fun add(element: T): Boolean = super.add(element).also { ComposerImpl.invalidate() }

    override fun addAll(elements: Collection<T>): Boolean = super.addAll(elements).also { if (it) ComposerImpl.invalidate() }

    override fun remove(element: T): Boolean = super.remove(element).also { if (it) ComposerImpl.invalidate() }

    override fun clear() {
        val had = isNotEmpty()
        super.clear()
        if (had) ComposerImpl.invalidate()
    }
}
