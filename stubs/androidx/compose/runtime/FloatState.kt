// Stand-in for androidx.compose.runtime's MutableFloatState and SnapshotFloatStateKt: a float state
// whose writes recompose.
package androidx.compose.runtime

interface MutableFloatState : MutableState<Float> {
    var floatValue: Float
}

private class SnapshotMutableFloatStateImpl(initial: Float) : MutableFloatState {
    /**
     * A changed value invalidates the composer at once, bypassing snapshots.
     */
    override var floatValue: Float = initial
        set(newValue) {
            if (field != newValue) {
                field = newValue
                ComposerImpl.invalidate()
            }
        }
    override var value: Float
        get() = floatValue
        set(newValue) { floatValue = newValue }
}

fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)
