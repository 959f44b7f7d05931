// Stand-in for androidx.compose.runtime's MutableIntState and SnapshotIntStateKt: an int state
// whose writes recompose.
package androidx.compose.runtime

interface MutableIntState : MutableState<Int> {
    var intValue: Int
}

private class SnapshotMutableIntStateImpl(initial: Int) : Z.f0_2 {
    /**
     * A changed value invalidates the composer at once, bypassing snapshots.
     */
    override var intValue: Int = initial
        set(newValue) {
            if (field != newValue) {
                field = newValue
                ComposerImpl.invalidate()
            }
        }
    override var value: Int
        get() = intValue
        set(newValue) { intValue = newValue }
}

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)
