/*
 * A two-argument content function that ignores both arguments, draws the handler's action button
 * in the style's packed content colour, and always returns Unit.
 */
package actions

import androidx.compose.ui.graphics.Color
import ui.lambdas.ItemViews

/** An item frame's content: the action button in the style's content colour, running the handler. */
class ItemContentLambda(private val kind: Int, private val handler: ItemHandler, private val style: ui.lambdas.ItemStyle) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ItemViews.actionButton(handler, Color(style.contentColor.toULong()))
        return Unit
    }
}
