package ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing of the app's controls, in dp.
 */
object Dimens {
    @JvmField
    val smallPadding: Float = 8f

    @JvmField
    val horizontalPadding: Float = 16f

    /** Height of the navigation rail's single row. */
    val navigationBarHeight: Dp = 48.dp

    val navItemHorizontalPadding: Dp = 12.dp
}
