// Stand-in for a material layout of two slots under a made-up name: the title above the text.
package material

import androidx.compose.foundation.layout.Column

object Slots {
    @JvmStatic
    fun layout(title: composables.ComposableLambda?, text: composables.ComposableLambda?, composer: runtime.Composer, changed: Int) {
        Column {
            title?.invoke(composer, 0)
            text?.invoke(composer, 0)
        }
    }
}
