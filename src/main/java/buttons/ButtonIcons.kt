/*
 * Renders an icon set into the caller's row, one icon button per entry, each running that entry's
 * own click handler.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import icons.ButtonIconSet

/** The set's icon buttons, in order, in the row. */
fun RowScope.ButtonIcons(icons: ButtonIconSet) {
    for (button in icons.buttons) {
        // The description becomes the icon's content description.
        IconButton(onClick = button.onClick) { Icon(painterResource(button.iconResId), button.description) }
    }
}
