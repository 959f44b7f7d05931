/*
 * Keeps the icon values as plain static float fields, while the list paddings are already Dp
 * values.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the button icons, in dp, and the spacing of the entry lists.
 */
object Dimens {
    @JvmField
    val iconSize: Float = 24f

    @JvmField
    val iconSpacing: Float = 8f

    /** Beside a list's entries, and the space above them. */
    val listContentPadding: Dp = 16.dp

    /** Above and below a selection row. */
    val itemVerticalPadding: Dp = 8.dp
}
