/*
 * Draws the downloaded-only toggle row. The row holds no state of its own, so the caller must feed
 * the new value back in as checked.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvoto.kt3.R

/** Rows the lists' item contents share. */
object ItemContentLambdaHelpers {
    /** The "show downloaded only" row: its label and switch; a tap on either flips it through [onToggle]. */
    @JvmStatic
    fun switchRow(checked: Boolean, onToggle: (Any?) -> Any?) {
        // A tap on the row sends the opposite of checked; for example, checked false sends true.
        Row(Modifier.clickable { onToggle(!checked) }) {
            Text(text = stringResource(R.string.show_downloaded_only))
            // A change on the switch itself sends the switch's new value straight through.
            Switch(checked = checked, onCheckedChange = { onToggle(it) })
        }
    }
}
