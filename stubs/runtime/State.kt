// Stand-in for androidx.compose.runtime.State under a made-up name.
package runtime

typealias State = androidx.compose.runtime.State<*>
