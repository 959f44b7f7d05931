// Stand-in for a material composable lambda under a made-up name: the content inside the padding.
package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class PaddedContent(private val padding: layout.PaddingValues, private val content: composables.ComposableLambda, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Box(Modifier.padding(padding)) { content.invoke(composer, 0) }
        return Unit
    }
}
