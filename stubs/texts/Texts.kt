// Stand-in for a text composable under a made-up name: the format filled with the arguments, the
// second string as its content description.
package texts

import androidx.compose.material.Text
import androidx.compose.ui.ViewModifier

object Texts {
    @JvmStatic
    fun text(format: String, description: String, composer: runtime.Composer, args: Array<Any?>) {
        Text(text = String.format(format, *args), modifier = ViewModifier({ it.contentDescription = description }))
    }
}
