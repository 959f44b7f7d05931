// Stand-in for androidx.compose.runtime.State under a made-up name: the real-name one.
package runtime

typealias ObservableState = androidx.compose.runtime.State<Any?>
