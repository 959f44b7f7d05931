/*
 * Two fixed dp values: 24 for content padding and 16 for spacer height.
 */
package app.ui.draw

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the start screen's content. */
object Dimens {
    val contentPadding: Dp = 24.dp
    val spacerHeight: Dp = 16.dp
}
