/*
 * Sets the shared selected index before onSelect runs, so the state is already updated when it is
 * told. onSelect is cast to take an Int.
 */
package segments

import androidx.compose.runtime.MutableIntState

/** A segment's click: selects segment [index] and tells [onSelect]. */
class SegmentClickHandler(val index: Int, val kind: Int, val onSelect: Function1<*, *>, val selectedIndex: MutableIntState) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        selectedIndex.intValue = index
        (onSelect as (Int) -> Any?)(index)
    }
}
