// Stand-in for androidx.compose.runtime.State under a made-up name.
package runtime

interface State : androidx.compose.runtime.State<Any?>
