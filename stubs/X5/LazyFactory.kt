// Stand-in for a shrunk class (X5.LazyFactory) that R8 merged composables into: f is a text button
// with its title, enabled or not.
package X5

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier

object LazyFactory {
    @JvmStatic
    fun f(title: String, enabled: Boolean, onClick: () -> Any?, modifier: l0.q_2?, composer: Z.n_2, changed: Int) =
        TextButton({ onClick() }, modifier ?: Modifier, enabled) { Text(title) }
}
