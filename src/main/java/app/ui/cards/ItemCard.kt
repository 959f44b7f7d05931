/*
 * Draws content inside a single Box on the given modifier and adds nothing else.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** A card holding one list item's content, sized and raised by [modifier]. */
fun ItemCard(modifier: Modifier = Modifier, content: () -> Unit) {
    Box(modifier) {
        content()
    }
}
