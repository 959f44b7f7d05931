package actions

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.Color

/** An item frame's content: the action button in the style's content colour, running the handler. */
class ItemContentLambda(private val kind: Int, private val handler: ItemHandler, private val style: ui.lambdas.ItemStyle) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        IconButton(onClick = { handler.onAction() }) {
            Icon(Icons.Default.MoreVert, contentDescription = null, tint = Color(style.contentColor.toULong()))
        }
        return Unit
    }
}
