/*
 * Adds one lazy-list item whose content is padded and drawn through G.x_2.drawItem together with
 * the item's scope.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/** A list row: [content] inside [contentPadding], the row taking [modifier] (its click, for one). */
fun LazyListScope.listItem(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), content: Any?) {
    item {
        // Kept because inside Box's lambda this is the box scope.
        val itemScope = this
        Box(modifier.padding(contentPadding)) {
            G.x_2.drawItem(content, itemScope)
        }
    }
}
