/*
 * Adds one full-width item to a lazy list scope. The key and the padding can each be dropped
 * through a bit of defaults.
 */
package app.ui.lazy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

/** Lazy-list helpers of the app's lists. */
object LazyListExtensions {
    /**
     * An item under [key] whose content spans the list's width, inside [padding] (none when null);
     * bit 0 of [defaults] leaves the key out, bit 3 the padding (the season rows pass 23, the rows
     * without padding 31).
     */
    @JvmStatic
    fun itemWithMaxWidth(scope: G.x_2, key: Any?, padding: PaddingValues?, content: Any?, defaults: Int) {
        // Bit 0 set drops the key; for example, 23 (binary 10111) and 31 (binary 11111) both have
        // it set.
        val itemKey = if (defaults and 1 != 0) null else key
        // Bit 3 (value 8) drops the padding: 23 has it clear and keeps the padding, while 31 has
        // it set and drops it.
        val itemPadding = if (defaults and 8 != 0) null else padding
        // A null key leaves the lazy list to key the item by its position.
        scope.item(itemKey) {
            // The item scope is captured so the content can be drawn against it inside the Box.
            val itemScope = this
            // With no padding, the box just fills the width; with padding, the inset is applied
            // before the width fill.
            Box((if (itemPadding != null) Modifier.padding(itemPadding) else Modifier).fillMaxWidth()) {
                G.x_2.drawItem(content, itemScope)
            }
        }
    }
}
