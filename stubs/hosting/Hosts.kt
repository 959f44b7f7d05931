// Stand-in for androidx.compose.ui.layout's SubcomposeLayoutKt under a made-up name: the content
// composed into the policy's layout, which the state keeps.
package hosting

import androidx.compose.runtime.ComposerImpl

object Hosts {
    @JvmStatic
    fun host(state: HostState, policy: HostPolicy, content: (Any?, Any?) -> Any?, composer: runtime.Composer, changed: Int) {
        val impl = composer as ComposerImpl
        val host = policy.createLayout(impl.root.context)
        state.host = host
        impl.emit(host, null) { content(composer, 0) }
    }
}
