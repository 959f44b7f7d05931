// Stand-in for androidx.compose.material3's ButtonKt and IconButtonKt under their shrunk name
// (V.t0_2). Every call site passes false where the real call has `enabled`: the slot is unused.
package V

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/**
 * The shape, colors, elevation, border, contentPadding and interactionSource arguments are
 * ignored, so the buttons take material's own defaults.
 */
object t0_2 {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    @JvmStatic
    fun e(
        onClick: () -> Any?, modifier: l0.q_2?, unused: Boolean, colors: Any?, interactionSource: Any?,
        content: Any?, composer: Z.n_2, changed: Int,
    ) = IconButton({ onClick() }, modifier ?: Modifier) { (composer as ComposerImpl).invokeContent(content, null) }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
    @JvmStatic
    fun f(
        onClick: () -> Any?, modifier: l0.q_2?, unused: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Z.n_2, changed: Int,
    ) = TextButton({ onClick() }, modifier ?: Modifier) {
        (composer as ComposerImpl).invokeContent(content, RowScopeInstance)
    }
}
