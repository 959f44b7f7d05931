/*
 * Builds one clickable text row per item inside the given scope.
 */
package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.missions.model.ZensaLiaItem
import download.DownloadableItem

/** The lists' row builder. */
object Assertions {
    /**
     * One row an entry of [items] (a reference entry or a mission pack), by its name; a tap hands the
     * entry to [onClick]. [holder] is the list's view model the rows belong to.
     */
    @JvmStatic
    fun referenceItems(scope: G.x_2, items: List<*>, holder: Any?, onClick: (Any?) -> Any?) {
        for (entry in items) {
            scope.item {
                // The label falls back from a downloadable item's name to a mission pack's
                // packName to toString, so a null entry reads "null".
                val name = (entry as? DownloadableItem)?.name ?: (entry as? ZensaLiaItem)?.packName ?: entry.toString()
                // The click hands on the entry itself, not its label.
                Text(text = name, modifier = Modifier.clickable { onClick(entry) })
            }
        }
    }
}
