// Stand-in for androidx.compose.runtime.State under a made-up name: a value read in composition.
package runtime

interface ObservableState {
    val value: Any?
}
