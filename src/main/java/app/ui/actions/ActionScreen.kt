/*
 * render ignores every argument and always throws UnsupportedOperationException, so composing this
 * destination fails at that call.
 */
package app.ui.actions

import androidx.compose.ui.Modifier

/**
 * The screen that the page destination's kind 1 draws. No graph in the sources registers that kind,
 * and the screen itself is not in them.
 */
object ActionScreen {
    @JvmStatic
    fun render(onBackClick: () -> Unit, onNavigate: (() -> Unit)?, modifier: Modifier?, viewModel: Any?, composer: Z.n_2?, changed: Int) {
        throw UnsupportedOperationException("The action screen is not in the sources")
    }
}
