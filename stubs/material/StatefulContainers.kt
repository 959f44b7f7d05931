// Stand-in for animation's AnimatedVisibility container under a made-up name: the content in the
// modifier's box while the content state is visible and the observed state is not false.
package material

import androidx.compose.foundation.layout.Box

object StatefulContainers {
    @JvmStatic
    fun container(
        state: animations.ContentState, observed: runtime.ObservableState, options: actions.ContentOptions,
        modifier: androidx.compose.ui.Modifier, content: composables.ComposableLambda, composer: runtime.Composer, changed: Int,
    ) {
        // Appears and vanishes instantly; AnimatedVisibility animates enter and exit.
        if (!state.visible || observed.value == false) return
        Box(modifier) { content.invoke(composer, 0) }
    }
}
