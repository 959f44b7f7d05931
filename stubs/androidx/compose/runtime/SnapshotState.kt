// Stand-in for androidx.compose.runtime's SnapshotStateKt: mutable state and its property delegates.
package androidx.compose.runtime

import kotlin.reflect.KProperty

/** The one state class; it carries the shrunk name's interface too, so both kinds of callers take it. */
class SnapshotMutableStateImpl<T>(initial: T) : Z.a0_2<T> {
    override var value: T = initial
        set(newValue) {
            if (field != newValue) {
                field = newValue
                ComposerImpl.invalidate()
            }
        }
}

/**
 * Takes no policy, so changes are always judged by equality, which is the library's default
 * structural policy.
 */
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableStateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
