/*
 * Holds static helpers for the mission-pack screen; clipTo clips a modifier to a shape through
 * Compose's clip and casts the result back to the caller's modifier type, so a result of another
 * type throws ClassCastException.
 */
package effects

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose's clip (clipTo) merged by R8 with the mission-pack screen composable (packScreen, not in the first commit). */
object Composables {
    @JvmStatic
    fun clipTo(modifier: l0.q_2, shape: Shape): l0.q_2 = modifier.clip(shape) as l0.q_2

    @JvmStatic
    fun packScreen(
        state: screens.ScreenState, modifier: l0.q_2?, onAction: () -> Any?, options: config.ScreenOptions, actions: screens.ScreenActions,
        composer: runtime.SlotComposer, changed: Int,
    ): Unit = throw UnsupportedOperationException("Composables.packScreen is not in this build")
}
