/*
 * render ignores every argument, action included, and always throws UnsupportedOperationException
 * when it is composed.
 */
package app.ui.single

import androidx.compose.ui.Modifier

/**
 * The screen that a root destination's kind 0 draws. No graph in the sources registers that kind, and
 * the screen itself is not in them.
 */
object SingleActionScreen {
    @JvmStatic
    fun render(changed: Int, modifier: Modifier?, composer: Z.n_2?, viewModel: Any?, action: () -> Unit) {
        throw UnsupportedOperationException("The single-action screen is not in the sources")
    }
}
