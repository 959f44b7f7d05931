/*
 * Wraps list content in a padded full-width column.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list item's frame: the full width, padded. */
fun ItemContainer(content: () -> Any?) {
    // 8 dp above and below, so two stacked items sit 16 dp apart.
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) { content() }
}
