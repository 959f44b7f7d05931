// Stand-in for androidx.compose.runtime.MutableState: a value whose writes recompose.
package androidx.compose.runtime

interface MutableState<T> : State<T> {
    override var value: T
}
