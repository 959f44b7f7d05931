/*
 * A function object shaped like a composable trailing slot that draws count as text. Selection
 * changes only the font weight.
 */
package rows

import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight

/** A selection row's trailing content (scope, composer, changed): the entry's count, in bold while the row is selected. */
class SelectableRowContent(@JvmField val count: Int, @JvmField val selected: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Text(text = count.toString(), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        return Unit
    }
}
