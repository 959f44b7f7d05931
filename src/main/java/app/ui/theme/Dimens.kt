package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the list items.
 */
object Dimens {
    val spacingSmall: Dp = 8.dp
    val spacingLarge: Dp = 16.dp
}
