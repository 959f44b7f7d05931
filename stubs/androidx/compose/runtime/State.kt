// Stand-in for androidx.compose.runtime.State: a value that composables read.
package androidx.compose.runtime

interface State<out T> {
    val value: T
}
