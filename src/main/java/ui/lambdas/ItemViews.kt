/*
 * Renders an item as a clickable row of its texts followed by an overflow icon button. The card is
 * the same row in the style's colours, and the frame only paints a background around slotted
 * content. Style colours arrive as packed Longs and are turned back into Color by reinterpreting
 * them as ULong. Row and card share the private texts helper and the action button, so a change to
 * either shows up in both.
 */
package ui.lambdas

import actions.ItemHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The item composables that the restart lambdas call again: row, card and frame. */
object ItemViews {
    /** The item's title and subtitle; a tap runs [onClick], the action button [handler]. */
    @JvmStatic
    fun itemRow(item: ItemModel, onClick: () -> Any?, modifier: Modifier, handler: ItemHandler, composer: runtime.Composer, changed: Int) {
        // Color.Unspecified lets Text fall back to its style colour and leaves the icon untinted.
        Row(modifier.clickable { onClick() }) {
            texts(item, Color.Unspecified)
            actionButton(handler, Color.Unspecified)
        }
    }

    /** The row in the style's colours. */
    @JvmStatic
    fun itemCard(item: ItemModel, onClick: () -> Any?, modifier: Modifier, style: ItemStyle, handler: ItemHandler, composer: runtime.Composer, changed: Int) {
        // toULong restores the bit pattern that Color.value packed, so the round trip yields the
        // same colour.
        val content = Color(style.contentColor.toULong())
        // A tap anywhere on the card goes to onClick, except on the icon button, which handles its
        // own taps.
        Row(modifier.background(Color(style.background.toULong())).clickable { onClick() }) {
            texts(item, content)
            actionButton(handler, content)
        }
    }

    /** A box in the style's background around [content]. */
    @JvmStatic
    fun itemFrame(style: ItemStyle, modifier: Modifier, content: composables.ComposableLambda, composer: runtime.Composer, changed: Int) {
        // The content lambda gets the caller's composer with 0 as its changed flags.
        Box(modifier.background(Color(style.background.toULong()))) { content.invoke(composer, 0) }
    }

    private fun texts(item: ItemModel, color: Color) {
        Column {
            Text(text = item.title, color = color)
            // A null subtitle adds no second line, so the column holds only the title.
            item.subtitle?.let { Text(text = it, color = color) }
        }
    }

    internal fun actionButton(handler: ItemHandler, color: Color) {
        // The button calls the handler's onAction, keeping the overflow action separate from a tap
        // on the item.
        IconButton(onClick = { handler.onAction() }) {
            // A null content description leaves the icon unannounced by accessibility services.
            Icon(Icons.Default.MoreVert, contentDescription = null, tint = color)
        }
    }
}
