/*
 * Fixed spacings in dp: 8 for small, 16 for large and 80 under a list's last row.
 */
package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the list items.
 */
object Dimens {
    val spacingSmall: Dp = 8.dp
    val spacingLarge: Dp = 16.dp
    /** Below a list's last row, clear of the bottom bar. */
    val bottomPadding: Dp = 80.dp
}
