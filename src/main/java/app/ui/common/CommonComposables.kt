/*
 * Draws a season header row for the season lists.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

/** Items the lists share. */
object CommonComposables {
    /**
     * A season's row: its icon (when the drawable exists) and name, the name in bold while the season
     * is [active] (unfolded); a tap runs [onClick].
     */
    @JvmStatic
    fun drawSeasonItem(name: String, iconRes: Int, active: Boolean, onClick: (Any?) -> Any?) {
        // The whole row is the tap target; onClick always receives null, and its return value is
        // dropped.
        Row(Modifier.clickable { onClick(null) }) {
            // An iconRes of 0 skips the image; any other value must be a drawable resource id.
            if (iconRes != 0) Image(painter = painterResource(iconRes), contentDescription = null)
            // Only the font weight changes with active; the text itself stays the same.
            Text(text = name, fontWeight = if (active) FontWeight.Bold else FontWeight.Normal)
        }
    }
}
