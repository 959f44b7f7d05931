// Stand-in for androidx.compose.ui.layout.SubcomposeLayoutState under a made-up name: the host view
// its content was last composed into.
package hosting

class HostState {
    @JvmField
    var host: android.view.ViewGroup? = null
}
